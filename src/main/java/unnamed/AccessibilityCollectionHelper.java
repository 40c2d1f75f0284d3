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
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        ItemListAdapter adapter = this.owner.adapter;
        // Only items of view type 0 or 1 count as rows of the collection
        int i = 0;
        for (int i2 = 0; i2 < adapter.owner.adapter.items.size(); i2++) {
            int itemViewType = adapter.owner.adapter.getItemViewType(i2);
            if (itemViewType == 0 || itemViewType == 1) {
                i++;
            }
        }
        // The collection is reported as those rows in one column, and as not hierarchical.
        AccessibilityNodeInfo.CollectionInfo obtain = AccessibilityNodeInfo.CollectionInfo.obtain(i, 1, false);
        accessibilityNodeInfoCompat.unwrap().setCollectionInfo(obtain);
    }
}
