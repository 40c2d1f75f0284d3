/*
 * An abstract RecyclerView adapter base that holds the selected row index and an untyped listener
 * for subclasses.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with one selected row. PositionClickListener (mode 0) moves the selection to a clicked row
 * and tells listener, a SelectionCallback.
 */
public abstract class SelectableListAdapter extends RecyclerView.Adapter {
    public int selectedPosition;
    public Object listener;
}
