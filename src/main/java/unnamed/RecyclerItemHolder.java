/*
 * Plain ViewHolder that only passes its item view to RecyclerView.ViewHolder.
 */
package unnamed;

import android.view.View;

/** Library internal; only the members its callers use. */
public class RecyclerItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RecyclerItemHolder(android.view.View itemView) { super(itemView); }
}
