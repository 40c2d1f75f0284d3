/*
 * Handles reports from the series grid. Focus reports, and any item that is not a SeriesModel, are
 * ignored.
 */
package unnamed;

import android.content.Intent;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCSeriesActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSeriesInfoActivity;
import com.welvonor.vu.player.player.mod.p006xc.model.SeriesModel;

/**
 * Host of the series grid of XCSeriesActivity: a clicked series opens XCSeriesInfoActivity with
 * the extras series_id and name.
 */
public final class SeriesActionListener implements Callbacks {
    public final XCSeriesActivity activity;

    public SeriesActionListener(XCSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object onResult(Object item, Object position, Object clicked) {
        // The instanceof check also rejects null items, and it runs before clicked is unboxed.
        if (!(item instanceof SeriesModel) || !((Boolean) clicked)) {
            return null;
        }
        SeriesModel series = (SeriesModel) item;
        // The extras match the ones SearchItemListener sends for series, so both paths open the
        // info screen the same way.
        Intent intent = new Intent(activity, XCSeriesInfoActivity.class);
        intent.putExtra("series_id", series.getSeries_id());
        intent.putExtra("name", series.getName());
        activity.startActivity(intent);
        return null;
    }
}
