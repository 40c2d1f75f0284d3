/*
 * Callbacks of the portal home's three lists, chosen by kind at construction. Section tiles act on
 * clicks only: they open Xtream screens, show the clear dialog or close the home. Recent movies
 * update the selected movie and its details on focus and click alike. Favourite channels start the
 * portal player on click only.
 */
package unnamed;

import android.content.Intent;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpCategoryActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCMovieActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSearchActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSeriesActivity;
import com.welvonor.vu.player.player.parent.ClerarFragment;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;
import com.welvonor.vu.player.player.stalker.activities.StalkerHomeActivity;
import com.welvonor.vu.player.player.stalker.activities.StalkerLiveActivity;
import com.welvonor.vu.player.player.stalker.model.Movie;

/**
 * Clicks of the portal home by kind: 0 the section tiles (by PlaylistItem key), 1 the recent
 * movies (focus or click shows the movie's details), any other value the favorite channels.
 */
public final class ItemClickHandler implements Callbacks {
    public final int kind;
    public final StalkerHomeActivity activity;

    public ItemClickHandler(int kind, StalkerHomeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object onResult(Object item, Object position, Object clicked) {
        switch (kind) {
            case 0:
                // Focus on a tile passes clicked as false, so moving across tiles opens nothing.
                if (!((Boolean) clicked)) return null;
                // The tiles open the same screens as the Xtream home.
                switch (((PlaylistItem) item).key) {
                    case "live":
                        activity.startActivity(new Intent(activity, XCLiveActivity.class));
                        break;
                    case "vod":
                        activity.startActivity(new Intent(activity, XCMovieActivity.class));
                        break;
                    case "series":
                        activity.startActivity(new Intent(activity, XCSeriesActivity.class));
                        break;
                    case "catch_up":
                        activity.startActivity(new Intent(activity, XCCatchUpCategoryActivity.class));
                        break;
                    case "search":
                        activity.startActivity(new Intent(activity, XCSearchActivity.class));
                        break;
                    case "change_playlist":
                        new ClerarFragment().show(activity.getSupportFragmentManager(), "fragment_clear_all");
                        break;
                    case "exit":
                        // exit finishes only this activity; screens below it in the back stack
                        // stay.
                        activity.finish();
                        break;
                }
                // A key that matches no case falls through the switch and is ignored.
                return null;
            case 1:
                // This runs for focus and click alike, so the details follow the focused movie.
                // selectedMovie and txt_name are set before showMovieDetails runs.
                activity.selectedMovie = (Movie) item;
                activity.txt_name.setText(activity.selectedMovie.getName());
                activity.showMovieDetails();
                return null;
            default:
                // A favorite channel plays full-screen in the portal player.
                if ((Boolean) clicked) activity.startActivity(new Intent(activity, StalkerLiveActivity.class).putExtra("cmd", ((EPGChannel) item).getCmd()));
                // Every path returns null, so the caller gets no result from this handler.
                return null;
        }
    }
}
