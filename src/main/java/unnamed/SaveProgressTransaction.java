/*
 * Runs inside a Realm write transaction. execute finds one MovieModel by name and overwrites its
 * recent flag, time and progress with values fixed when the transaction was built.
 */
package unnamed;

import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;

import io.realm.Realm;

/**
 * Stores the watch state of the movie with this name: recent flag, last position and progress;
 * a recent movie also gets the time of this save. The TMDB id (cmd) is not needed to find it.
 */
public final class SaveProgressTransaction implements Realm.Transaction {
    public final long time;
    public final String id;
    public final String cmd;
    public final int pro;
    public final boolean isRecent;

    public SaveProgressTransaction(long time, String id, String cmd, int pro, boolean isRecent) {
        this.time = time;
        this.id = id;
        this.cmd = cmd;
        this.pro = pro;
        this.isRecent = isRecent;
    }

    @Override
    public final void execute(Realm realm) {
        // findFirst takes only the first match, so duplicate names update one row and an unknown
        // name changes nothing.
        MovieModel movie = (MovieModel) realm.where(MovieModel.class).equalTo("name", id).findFirst();
        if (movie != null) {
            movie.setIs_recent(isRecent);
            movie.setTime(time);
            movie.setPro(pro);
            if (isRecent) {
                // The recent time comes from the clock when execute runs, not from time, and it
                // stays untouched when isRecent is false.
                movie.setRecent_mil(System.currentTimeMillis());
            }
        }
    }
}
