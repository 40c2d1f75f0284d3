/*
 * Runs as a Runnable against a RecyclerView. slot is a one-element array shared with the caller
 * and holds the view that is currently marked. Because of that, each task that succeeds unmarks
 * the view the previous task marked.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Marks the item view at position once the grid has laid it out, for the movie (kinds 0 and 1)
 * and series (2 and 3) grids whose selection came before their views. The view marked before is
 * unmarked; if the position has no view yet, nothing changes.
 */
public final class RetrySelectionTask implements Runnable {
    public final RecyclerView parent;
    public final int position;
    /**
     * Element 0 is the view marked last, or null before the first successful run; the array is
     * owned by the caller, not copied.
     */
    public final View[] slot;
    public final int kind;

    public RetrySelectionTask(RecyclerView parent, int position, View[] slot, int kind) {
        this.parent = parent;
        this.position = position;
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // This returns null when the position has no laid-out view, so the task then leaves the
        // old mark and slot as they were.
        RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        if (slot[0] != null) {
            slot[0].setSelected(false);
        }
        slot[0] = holder.itemView;
        holder.itemView.setSelected(true);
    }
}
