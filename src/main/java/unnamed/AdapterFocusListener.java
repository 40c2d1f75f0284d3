/*
 * Chooses what to do by kind. Date and season rows are restyled through the MediaListAdapter both
 * when they gain focus and when they lose it. VOD grids act only when a cell gains focus, and both
 * casts depend on kind matching the classes of the adapter and holder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Focus on a list row. Kind 0 restyles a catch-up date and kind 3 a season of a MediaListAdapter;
 * kinds 1 (series) and 2 (movies) move the selected cell of a RealmVodAdapter to the focused one,
 * rebinding the old and the new cell.
 */
public final class AdapterFocusListener implements View.OnFocusChangeListener {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final int kind;

    public AdapterFocusListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                ((MediaListAdapter) adapter).highlightCatchup((CatchupViewHolder) holder, position, hasFocus);
                break;
            case 3:
                ((MediaListAdapter) adapter).highlightSeason((SeasonViewHolder) holder, position, hasFocus);
                break;
            default:
                RealmVodAdapter vodAdapter = (RealmVodAdapter) adapter;
                // Losing focus, or focusing the cell that is already selected, does nothing, so
                // the selection stays on the last focused cell.
                if (hasFocus && vodAdapter.selectedPosition != position) {
                    int previous = vodAdapter.selectedPosition;
                    // The field holds the new position before either rebind is requested.
                    vodAdapter.selectedPosition = position;
                    // -1 means no cell was selected yet. For example, a move from 2 to 5 rebinds
                    // cells 2 and 5, while a move from -1 to 5 rebinds only 5.
                    if (previous != -1) {
                        vodAdapter.notifyItemChanged(previous);
                    }
                    vodAdapter.notifyItemChanged(position);
                }
                break;
        }
    }
}
