/*
 * Keeps one item of a leanback list marked with View.setSelected as the selection moves. The
 * marked view is held in a one-element array owned by the caller, so the next change can unmark
 * it. Kind numbers only pick a variant: most ignore a null holder, a few clear or keep the slot,
 * some post a RetrySelectionTask when the holder has no view yet, and any kind above 23 updates a
 * PickerView column instead. Two listeners given the same array share one marked view.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.picker.Picker;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemSelectionListener extends OnChildViewHolderSelectedListener {
    /**
     * For kinds 0 to 23 this must be a View array of length at least 1; above 23 it must be a
     * PickerView. The wrong type fails with ClassCastException on the first selection.
     */
    public final Object state;
    public final int kind;

    // The kind picks the handling; state is a one-slot View array, or a Picker for the default kind
    public ItemSelectionListener(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    // Moves the selected state from the previous item view to the newly selected one
    @Override
    public final void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder selected,
                                         int position, int offset) {
        // The kinds differ only in how they treat a missing selection. Some skip the change,
        // some clear the slot, and some retry later.
        switch (this.kind) {
            case 0: {
                // A cleared selection (an empty list) changes nothing. The old view is unmarked
                // before the new one is marked, so an item that is selected again ends up marked.
                if (selected == null) break;
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                slot[0] = selected.itemView;
                selected.itemView.setSelected(true);
                break;
            }
            // Kinds 1 to 6, 10 to 12 and 23 repeat kind 0's body exactly, so changing one of them
            // means editing its own case.
            case 1: {
                if (selected == null) break;
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                slot[0] = selected.itemView;
                selected.itemView.setSelected(true);
                break;
            }
            case 2: {
                if (selected == null) break;
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                slot[0] = selected.itemView;
                selected.itemView.setSelected(true);
                break;
            }
            case 3: {
                if (selected == null) break;
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                slot[0] = selected.itemView;
                selected.itemView.setSelected(true);
                break;
            }
            case 4: {
                if (selected == null) break;
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                slot[0] = selected.itemView;
                selected.itemView.setSelected(true);
                break;
            }
            case 5: {
                if (selected == null) break;
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                slot[0] = selected.itemView;
                selected.itemView.setSelected(true);
                break;
            }
            case 6: {
                if (selected == null) break;
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                slot[0] = selected.itemView;
                selected.itemView.setSelected(true);
                break;
            }
            // Also checks itemView; when it is null, the slot is still overwritten with null, so
            // the previous view ends up unmarked and forgotten.
            case 7:
                if (selected != null) {
                    View[] slot = (View[]) this.state;
                    View previous = slot[0];
                    if (previous != null)
                        previous.setSelected(false);
                    slot[0] = selected.itemView;
                    if (selected.itemView != null)
                        selected.itemView.setSelected(true);
                }
                break;
            // Same as kind 7, written with an early break.
            case 8: {
                if (selected == null) break;
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                slot[0] = selected.itemView;
                if (selected.itemView != null)
                    selected.itemView.setSelected(true);
                break;
            }
            // Unmarks the previous view even when the selection is gone, and then clears the slot
            // so no stale view is kept.
            case 9: {
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                if (selected != null && selected.itemView != null) {
                    slot[0] = selected.itemView;
                    selected.itemView.setSelected(true);
                } else {
                    slot[0] = null;
                }
                break;
            }
            case 10: {
                if (selected == null) break;
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                slot[0] = selected.itemView;
                selected.itemView.setSelected(true);
                break;
            }
            case 11: {
                if (selected == null) break;
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                slot[0] = selected.itemView;
                selected.itemView.setSelected(true);
                break;
            }
            case 12: {
                if (selected == null) break;
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                slot[0] = selected.itemView;
                selected.itemView.setSelected(true);
                break;
            }
            // Unmarks the previous view on every call but keeps it in the slot when there is no
            // new view; the next change only unmarks it again.
            case 13: {
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                if (selected != null && selected.itemView != null) {
                    slot[0] = selected.itemView;
                    selected.itemView.setSelected(true);
                }
                break;
            }
            // Same as kind 13.
            case 14: {
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                if (selected != null && selected.itemView != null) {
                    slot[0] = selected.itemView;
                    selected.itemView.setSelected(true);
                }
                break;
            }
            case 15: {
                // A search that finds nothing clears the selection; that changes nothing.
                if (selected == null) break;
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                slot[0] = selected.itemView;
                if (selected.itemView != null)
                    selected.itemView.setSelected(true);
                break;
            }
            // When the holder or its view is missing, the previous view is already unmarked and
            // stays in the slot. A RetrySelectionTask with variant 0 is posted to the list to try
            // this position again once queued work runs.
            case 16: {
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                View item = (selected != null) ? selected.itemView : null;
                if (item == null) {
                    parent.post(new RetrySelectionTask(parent, position, slot, 0));
                } else {
                    slot[0] = item;
                    item.setSelected(true);
                }
                break;
            }
            // Same as kind 16 but posts variant 1; kinds 21 and 22 post variants 2 and 3.
            case 17: {
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                View item = (selected != null) ? selected.itemView : null;
                if (item == null) {
                    parent.post(new RetrySelectionTask(parent, position, slot, 1));
                } else {
                    slot[0] = item;
                    item.setSelected(true);
                }
                break;
            }
            // A null holder only unmarks the previous view. A non-null holder is assumed to have
            // an itemView, since it is marked without a check.
            case 18: {
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null) previous.setSelected(false);
                if (selected != null) {
                    slot[0] = selected.itemView;
                    selected.itemView.setSelected(true);
                }
                break;
            }
            // Same as kind 18, as is kind 20.
            case 19: {
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                if (selected != null) {
                    slot[0] = selected.itemView;
                    selected.itemView.setSelected(true);
                }
                break;
            }
            case 20: {
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                if (selected != null) {
                    slot[0] = selected.itemView;
                    selected.itemView.setSelected(true);
                }
                break;
            }
            // Retries like kind 16 with variant 2.
            case 21: {
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null) previous.setSelected(false);
                View item = (selected != null) ? selected.itemView : null;
                if (item == null) {
                    parent.post(new RetrySelectionTask(parent, position, slot, 2));
                } else {
                    slot[0] = item;
                    item.setSelected(true);
                }
                break;
            }
            // Retries like kind 16 with variant 3.
            case 22: {
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                View item = (selected != null) ? selected.itemView : null;
                if (item == null) {
                    parent.post(new RetrySelectionTask(parent, position, slot, 3));
                } else {
                    slot[0] = item;
                    item.setSelected(true);
                }
                break;
            }
            // Same as kind 0.
            case 23: {
                if (selected == null) break;
                View[] slot = (View[]) this.state;
                View previous = slot[0];
                if (previous != null)
                    previous.setSelected(false);
                slot[0] = selected.itemView;
                selected.itemView.setSelected(true);
                break;
            }
            default: {
                // The list here must be a VerticalGridView registered in picker.columnViews;
                // otherwise indexOf yields -1, and that index is passed on.
                VerticalGridView verticalGridView = (VerticalGridView) parent;
                PickerView picker = (PickerView) this.state;
                int columnIndex = picker.columnViews.indexOf(verticalGridView);
                // The alpha update runs even when the selection is cleared; only the value update
                // below needs a holder.
                picker.updateColumnAlpha(columnIndex);

                if (selected != null) {
                    // The column value is its minValue plus the adapter position: minValue 1 at
                    // position 4 sets 5.
                    picker.setColumnValue(columnIndex, ((ColumnRange) picker.columns
                            .get(columnIndex)).minValue + position, false);
                }
                break;
            }
        }
    }
}
