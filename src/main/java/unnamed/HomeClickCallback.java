/*
 * Routes the home screen's row callbacks to the activity's static handlers. kind picks the
 * handler, and each call casts the item, the position to Integer and the clicked flag to Boolean.
 */
package unnamed;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCHomeActivity;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

/**
 * The rows of the home screen by kind: 0 the menu, 1 the last added movies, 2 the favourite
 * channels.
 */
public final class HomeClickCallback implements Callbacks {
    public final XCHomeActivity activity;
    public final int kind;

    public HomeClickCallback(XCHomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object onResult(Object item, Object position, Object clicked) {
        switch (kind) {
            case 0:
                return XCHomeActivity.callHomeMenuClick(activity, (PlaylistItem) item, (Integer) position, (Boolean) clicked);
            case 1:
                return XCHomeActivity.callMovieClick(activity, (MovieModel) item, (Integer) position, (Boolean) clicked);
            // Any kind other than 0 or 1 is handled as a favourite channel. A non-channel item
            // therefore fails here with a ClassCastException.
            default:
                return XCHomeActivity.callChannelClick(activity, (EPGChannel) item, (Integer) position, (Boolean) clicked);
        }
    }
}
