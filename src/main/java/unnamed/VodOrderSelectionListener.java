/*
 * Spinner listener that applies a newly chosen movie sort order in the movie activity: it saves
 * the order under vod_order, reruns the movie query with the current category, search text and
 * order, and shows the results. A shared one-element flag lets the first selection event pass
 * without effect.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCMovieActivity;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;

import io.realm.RealmResults;

public final class VodOrderSelectionListener implements AdapterView.OnItemSelectedListener {
    public final XCMovieActivity activity;
    public final boolean[] ignoreFirst;

    public VodOrderSelectionListener(XCMovieActivity xCMovieActivity, boolean[] ignoreFirst) {
        this.activity = xCMovieActivity;
        this.ignoreFirst = ignoreFirst;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        boolean[] flag = this.ignoreFirst;
        // The first callback after the flag is set is consumed and clears the flag, so only later
        // selections act.
        if (flag[0]) {
            flag[0] = false;
            return;
        }
        XCMovieActivity xCMovieActivity = this.activity;
        // Picking the order already in use does nothing.
        if (xCMovieActivity.vodOrder != i) {
            xCMovieActivity.vodOrder = i;
            {
                SharedPreferences.Editor edit = xCMovieActivity.settings.prefs.edit();
                edit.putInt("vod_order", i);
                // apply commits the change to memory at once and writes it to disk in the
                // background.
                edit.apply();
            }
            // The search text is lowercased before the query.
            String lowerCase = xCMovieActivity.movieSearch.getText().toString().toLowerCase();
            RealmResults realmResultsQueryMovies = RealmRepository.getInstance().queryMovies((CategoryModel) xCMovieActivity.categories.get(xCMovieActivity.selectedCategory), lowerCase, xCMovieActivity.isNotXtream, xCMovieActivity.vodOrder);
            xCMovieActivity.movies = realmResultsQueryMovies;
            xCMovieActivity.movieAdapter.setItems(realmResultsQueryMovies);
            // A null or empty result leaves the grid where it was; otherwise the grid jumps to the
            // first item and selects it.
            if (realmResultsQueryMovies == null || realmResultsQueryMovies.size() <= 0) {
                return;
            }
            xCMovieActivity.movieGrid.scrollToPosition(0);
            xCMovieActivity.movieGrid.setSelectedPosition(0);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
