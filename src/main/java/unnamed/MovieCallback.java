/*
 * Reacts only to clicks on MovieModel items, by starting the movie info screen. When the
 * activity's isNotXtream flag is set, the category name is taken straight from the movie;
 * otherwise it is looked up from the movie's category id through XCMovieActivity.
 */
package unnamed;

import android.content.Intent;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCMovieActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCMovieInfoActivity;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;

/**
 * Host of the movie grid of XCMovieActivity: a clicked movie opens its details screen with the
 * extras name, stream_id and category_name. Focus alone (clicked false) opens nothing.
 */
public final class MovieCallback implements Callbacks {
    public final XCMovieActivity activity;

    public MovieCallback(XCMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object onResult(Object item, Object position, Object clicked) {
        // The type test runs first, so for a null or foreign item clicked is never unboxed.
        if (!(item instanceof MovieModel) || !((Boolean) clicked)) {
            return null;
        }
        MovieModel movie = (MovieModel) item;
        Intent intent = new Intent(activity, XCMovieInfoActivity.class);
        intent.putExtra("name", movie.getName());
        intent.putExtra("stream_id", movie.getStream_id());
        // M3U movies carry their category name; XC movies only the id.
        intent.putExtra("category_name", activity.isNotXtream ? movie.getCategory_name() : XCMovieActivity.getCategoryNameById(movie.getCategory_id()));
        activity.startActivity(intent);
        return null;
    }
}
