/*
 * Chooses the adapter by kind and casts the stored RecyclerView.Adapter to that class. The kind
 * must match the adapter's class, or onClick throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a list row. Kinds 3 (series) and 4 (movies) hand the item to the host of a
 * RealmVodAdapter; the other kinds select the row of a MediaListAdapter and hand the item to its
 * listener. Either way the third argument is true: a click, not a focus.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object item;
    public final int kind;

    public AdapterClickListener(RecyclerView.Adapter adapter, int position, Object item, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.kind = kind;
    }

    /**
     * Takes item and position in the other order and passes them on to the main constructor
     * unchanged.
     */
    public AdapterClickListener(RecyclerView.Adapter adapter, Object item, int position, int kind) {
        this(adapter, position, item, kind);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
            // The host field is cast to Callbacks, so it must implement it; unlike the default
            // branch, no row is marked selected.
            case 4:
                ((Callbacks) ((RealmVodAdapter) adapter).host).onResult(item, position, Boolean.TRUE);
                break;
            default:
                MediaListAdapter listAdapter = (MediaListAdapter) adapter;
                // The row is marked selected before the listener is called.
                listAdapter.setSelectedPosition(position);
                listAdapter.listener.onResult(item, position, Boolean.TRUE);
                break;
        }
    }
}
