/*
 * Reports a RecyclerView to accessibility services as a flat, single-column list whose row count
 * is the number of adapter items with view type 0 or 1. Everything else comes from the standard
 * RecyclerView accessibility delegate.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

public final class AccessibilityCollectionHelper extends RecyclerViewAccessibilityDelegate {
    public final ListOwner owner;

    public AccessibilityCollectionHelper(ListOwner listOwner, RecyclerView recyclerView) {
        super(recyclerView);
        this.owner = listOwner;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The base delegate fills the node first, so the collection info set below replaces any
        // collection info it already added.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        ItemListAdapter adapter = this.owner.adapter;
        // Only items of view type 0 or 1 count as rows of the collection
        int rowCount = 0;
        // Items are read through adapter.owner.adapter. For example, view types 0, 1, 2, 0 give
        // rowCount 3.
        for (int position = 0; position < adapter.owner.adapter.items.size(); position++) {
            int itemViewType = adapter.owner.adapter.getItemViewType(position);
            if (itemViewType == 0 || itemViewType == 1) {
                rowCount++;
            }
        }
        // The arguments are rows, columns and hierarchical, so the example above yields a 3-row,
        // 1-column, non-hierarchical collection.
        AccessibilityNodeInfo.CollectionInfo collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, 1, false);
        accessibilityNodeInfoCompat.unwrap().setCollectionInfo(collectionInfo);
    }
}
