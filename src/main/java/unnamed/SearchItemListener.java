/*
 * A Callbacks handler for search results. onResult ignores focus reports; on a click it builds an
 * Intent whose target and extras depend on kind, which is fixed at construction. For live channels
 * it first works out where the channel sits in the shared live category list, so the live screen
 * can open on that channel.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCMovieInfoActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSearchActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSeriesInfoActivity;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;
import com.welvonor.vu.player.player.mod.p006xc.model.SeriesModel;
import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

/**
 * Opens a clicked search result by kind: 0 a channel in the live screen, 1 a movie's details, any
 * other value a series' details. Focus events (false) open nothing.
 */
public final class SearchItemListener implements Callbacks {
    public final XCSearchActivity activity;
    public final int kind;

    public SearchItemListener(XCSearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object onResult(Object item, Object position, Object clicked) {
        // clicked arrives boxed as an Object and must be a Boolean; SearchAdapter passes an
        // autoboxed boolean.
        if (!((Boolean) clicked)) return null;
        Intent intent;
        switch (kind) {
            case 0:
                // The live screen takes the channel's category position in PurpleApp.liveCategoryList
                // and the channel's position in that category; -1 lets it pick the first category.
                EPGChannel channel = (EPGChannel) item;
                int categoryPos = -1;
                int channelPos = 0;
                // A linear scan in which the first category whose id equals the channel's category
                // id wins. For example, ids 3 then 7 with a channel in category 7 give categoryPos
                // 1.
                for (int i = 0; i < PurpleApp.liveCategoryList.size(); i++) {
                    CategoryModel category = (CategoryModel) PurpleApp.liveCategoryList.get(i);
                    if (category.getId().equals(channel.getCategory_id())) {
                        categoryPos = i;
                        // indexOf relies on EPGChannel equality. A miss gives -1, which Math.max
                        // turns into 0, the first channel of the category.
                        channelPos = Math.max(0, RealmRepository.getInstance().queryChannels(category, "", false).indexOf(channel));
                        break;
                    }
                }
                intent = new Intent(activity, XCLiveActivity.class);
                intent.putExtra("category_pos", categoryPos);
                intent.putExtra("channel_pos", channelPos);
                // Opened from the live screen, the channel goes back to it as the result.
                if (activity.isLive) {
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    // Returning here skips startActivity, so no second live screen is stacked on
                    // top of the first.
                    return null;
                }
                break;
            case 1:
                MovieModel movie = (MovieModel) item;
                intent = new Intent(activity, XCMovieInfoActivity.class);
                intent.putExtra("name", movie.getName());
                intent.putExtra("stream_id", movie.getStream_id());
                intent.putExtra("category_name", movie.getCategory_name());
                break;
            default:
                // Every kind other than 0 or 1 arrives here, so the item must then be a
                // SeriesModel or the cast throws ClassCastException.
                SeriesModel series = (SeriesModel) item;
                intent = new Intent(activity, XCSeriesInfoActivity.class);
                intent.putExtra("series_id", series.getSeries_id());
                intent.putExtra("name", series.getName());
                break;
        }
        // This is reached for movies, for series, and for live channels when the search screen was
        // not opened from the live screen.
        activity.startActivity(intent);
        return null;
    }
}
