/*
 * Per-row focus listener that reports a row to its adapter's listener with clicked false when the
 * row gains focus. Losing focus reports nothing, and onFocusChange never reads the stored holder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Focus on a list row: kind 3 a category of CategoryAdapter, 4 a live channel and 5 a portal movie
 * of MediaListAdapter. Gaining focus reports the item to the adapter's listener as not clicked.
 */
public final class ItemFocusListener implements View.OnFocusChangeListener {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int position;
    public final int kind;

    public ItemFocusListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, Object item, int position, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only kind 3 goes to CategoryAdapter. Every other kind, not just 4 and 5, is cast to
        // MediaListAdapter.
        if (hasFocus && kind == 3) {
            ((CategoryAdapter) adapter).listener.onResult(item, position, Boolean.FALSE);
        } else if (hasFocus) {
            ((MediaListAdapter) adapter).listener.onResult(item, position, Boolean.FALSE);
        }
    }
}
