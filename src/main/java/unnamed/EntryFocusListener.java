/*
 * Focus listener attached to a bound MediaListAdapter row, holding the row's holder, item and
 * position as they were at bind time. On focus gain it calls the adapter's listener with (item,
 * position, FALSE), where FALSE marks a focus rather than a click. Kind 1 also switches the row
 * background between a translucent tint and transparent. Any kind other than 1 or 4 ignores focus
 * changes.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Focus on a MediaListAdapter row that carries its item. Kind 1, a catch-up programme: gaining
 * focus tints the row and reports the item to the listener as not clicked.
 */
public final class EntryFocusListener implements View.OnFocusChangeListener {
    public final MediaListAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int position;
    public final int kind;

    public EntryFocusListener(MediaListAdapter adapter, RecyclerView.ViewHolder holder, Object item, int position, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 1:
                // Runs on both gain and loss, so the tint is cleared when focus leaves; alpha 00
                // makes the loss colour fully transparent.
                holder.itemView.setBackgroundColor(Color.parseColor(hasFocus ? "#667B7181" : "#00FFFFFF"));
                if (hasFocus) {
                    // Requires adapter.listener to be set before a row can gain focus, since it is
                    // called without a null check.
                    adapter.listener.onResult(item, position, Boolean.FALSE);
                }
                break;
            case 4:
                // A series row only reports the focused item.
                if (hasFocus) {
                    adapter.listener.onResult(item, position, Boolean.FALSE);
                }
                break;
        }
    }
}
