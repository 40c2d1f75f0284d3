/*
 * Runs inside a Realm write transaction, finds one SeriesModel by name and overwrites three of its
 * fields.
 */
package unnamed;

import com.welvonor.vu.player.player.mod.p006xc.model.SeriesModel;

import io.realm.Realm;

/**
 * Stores the recent flag and the last season and episode of the series with this name.
 */
public final class UpdateRecentTransaction implements Realm.Transaction {
    public final String name;
    public final boolean isRecent;
    public final int seasonPos;
    public final int episodePos;

    public UpdateRecentTransaction(String name, boolean isRecent, int seasonPos, int episodePos) {
        this.name = name;
        this.isRecent = isRecent;
        this.seasonPos = seasonPos;
        this.episodePos = episodePos;
    }

    @Override
    public final void execute(Realm realm) {
        // findFirst takes only the first series with that name, and a name with no match leaves
        // the database unchanged.
        SeriesModel series = (SeriesModel) realm.where(SeriesModel.class).equalTo("name", name).findFirst();
        if (series != null) {
            // Setting fields on the managed object inside execute is enough, because Realm commits
            // the changes when execute returns.
            series.setIs_recent(isRecent);
            series.setSeason_pos(seasonPos);
            series.setEpisode_pos(episodePos);
        }
    }
}
