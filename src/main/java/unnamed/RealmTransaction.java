/*
 * Realm transaction that updates the recent state of a series for a ResumeSeriesModel, with kind
 * choosing the path. Kind 0 hands the model and realm to BaseActivity.markSeriesRecent; any other
 * kind finds the first SeriesModel whose name matches the model's and marks it recent with the
 * model's season and episode positions.
 */
package unnamed;

import com.welvonor.vu.player.player.mod.p006xc.model.ResumeSeriesModel;
import com.welvonor.vu.player.player.mod.p006xc.model.SeriesModel;
import com.welvonor.vu.player.player.parent.apps.BaseActivity;

import io.realm.Realm;

public final class RealmTransaction implements Realm.Transaction {
    public final int kind;
    public final ResumeSeriesModel model;

    public RealmTransaction(ResumeSeriesModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final void execute(Realm realm) {
        switch (kind) {
            case 0:
                BaseActivity.markSeriesRecent(this.model, realm);
                break;
            case 1:
                // Matching is by name alone; if several series share a name only the first found
                // changes, and no match leaves the realm untouched.
                SeriesModel seriesModelFindFirst = (SeriesModel) realm.where(SeriesModel.class).equalTo("name", this.model.getName()).findFirst();
                if (seriesModelFindFirst != null) {
                    // Changes made inside execute are applied as part of the Realm transaction.
                    seriesModelFindFirst.setIs_recent(true);
                    seriesModelFindFirst.setSeason_pos(this.model.getSeason_pos());
                    seriesModelFindFirst.setEpisode_pos(this.model.getEpisode_pos());
                }
                break;
            default:
                SeriesModel seriesModelFindFirst2 = (SeriesModel) realm.where(SeriesModel.class).equalTo("name", this.model.getName()).findFirst();
                if (seriesModelFindFirst2 != null) {
                    seriesModelFindFirst2.setIs_recent(true);
                    seriesModelFindFirst2.setSeason_pos(this.model.getSeason_pos());
                    seriesModelFindFirst2.setEpisode_pos(this.model.getEpisode_pos());
                }
                break;
        }
    }
}
