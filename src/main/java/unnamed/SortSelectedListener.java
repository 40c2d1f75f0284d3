/*
 * Compares the picked spinner position with the activity's sortOrder, then stores it, runs the
 * Realm query again and refreshes the grid, reading and writing the activity's fields directly.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCSeriesActivity;

/**
 * Sort spinner of XCSeriesActivity: a new order is stored as "series_order" and the series of the
 * current category are queried again with the search text. Choosing the current order does
 * nothing.
 */
public final class SortSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final XCSeriesActivity activity;

    public SortSelectedListener(int kind, XCSeriesActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        XCSeriesActivity a = this.activity;
        // Spinners also report a selection when they are first laid out, so when the order is
        // unchanged this returns before any write or query.
        if (a.sortOrder == position) {
            return;
        }
        a.sortOrder = position;
        a.settings.prefs.edit().putInt("series_order", position).apply();
        // Lower-casing the search text makes the filter ignore the case the user typed.
        a.series = RealmRepository.getInstance().querySeries(a.categories.get(a.categoryPos), a.seriesSearch.getText().toString().toLowerCase(), a.isNonXc, a.sortOrder);
        a.seriesAdapter.setItems(a.series);
        // An empty result leaves the grid's selection alone, because there is no position 0 to
        // select.
        if (a.series.size() > 0) {
            a.seriesGrid.setSelectedPosition(0);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
