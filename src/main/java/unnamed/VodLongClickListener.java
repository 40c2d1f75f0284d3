/*
 * Each cell gets its own listener, holding its adapter, item, position and kind in final fields.
 * On a long click, kind decides how item is cast. The flag is then flipped inside one transaction
 * on the RealmRepository singleton's Realm. Only after that is the adapter told that the position
 * changed.
 */
package unnamed;

import android.view.View;

import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;
import com.welvonor.vu.player.player.mod.p006xc.model.SeriesModel;

/**
 * Long click on a series (kind 0) or movie (kind 1) cell: toggles its favourite flag in Realm and
 * redraws the cell, whose heart then shows or hides.
 */
public final class VodLongClickListener implements View.OnLongClickListener {
    public final RealmVodAdapter adapter;
    public final Object item;
    public final int position;
    public final int kind;

    public VodLongClickListener(RealmVodAdapter adapter, Object item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The read and the write of the flag happen in one write transaction, which Realm requires
        // for changes to managed objects.
        RealmRepository.getInstance().realm.executeTransaction(realm -> {
            // Any kind other than 0 casts item to MovieModel, so a kind that does not match the
            // item's type throws ClassCastException.
            if (kind == 0) {
                SeriesModel series = (SeriesModel) item;
                series.setIs_favorite(!series.isIs_favorite());
            } else {
                MovieModel movie = (MovieModel) item;
                movie.setIs_favorite(!movie.isIs_favorite());
            }
        });
        // This runs after executeTransaction returns, so the rebind reads the new flag.
        adapter.notifyItemChanged(position);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
