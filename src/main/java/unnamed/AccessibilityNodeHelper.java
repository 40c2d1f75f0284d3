/*
 * Static helpers over the Android AccessibilityNodeInfo API. They build a CollectionItemInfo
 * through its builder, fetch a child or parent node using a prefetching strategy, and read or
 * write a node's unique id, text-selectable flag, row and column titles and extra rendering info.
 * A node found by the child or parent lookup comes back inside a NodeInfoWrapper created with a
 * second argument of 0, or as null when the platform returns none.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityNodeHelper {


    /**
     * Every builder field is set in one chain, so callers supply all eight values; the built
     * CollectionItemInfo is returned inside a CollectionItemInfoWrapper.
     */
    public static CollectionItemInfoWrapper newCollectionItemInfo(boolean heading, int columnIndex, int rowIndex, int columnSpan, int rowSpan, boolean selected, String rowTitle, String columnTitle) {

        return new CollectionItemInfoWrapper((new AccessibilityNodeInfo.CollectionItemInfo.Builder()).setHeading(heading).setColumnIndex(columnIndex).setRowIndex(rowIndex).setColumnSpan(columnSpan).setRowSpan(rowSpan).setSelected(selected).setRowTitle(rowTitle).setColumnTitle(columnTitle).build());

    }

    public static NodeInfoWrapper getChildNode(AccessibilityNodeInfo info, int index, int prefetchingStrategy) {

        AccessibilityNodeInfo child = info.getChild(index, prefetchingStrategy);
        // A missing child yields null instead of a wrapper, so callers must check for null before
        // using the result.
        return child == null ? null : new NodeInfoWrapper(child, 0);

    }

    /**
     * The argument is typed Object and cast, so passing anything other than a CollectionItemInfo
     * throws ClassCastException; rowTitleOf works the same way.
     */
    public static String columnTitleOf(Object collectionItemInfo) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) collectionItemInfo).getColumnTitle();
    }

    public static String rowTitleOf(Object collectionItemInfo) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) collectionItemInfo).getRowTitle();
    }

    public static AccessibilityNodeInfo.ExtraRenderingInfo extraRenderingInfoOf(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.getExtraRenderingInfo();
    }

    public static NodeInfoWrapper getParentNode(AccessibilityNodeInfo info, int prefetchingStrategy) {

        AccessibilityNodeInfo parent = info.getParent(prefetchingStrategy);
        return parent == null ? null : new NodeInfoWrapper(parent, 0);

    }

    public static String uniqueIdOf(AccessibilityNodeInfo info) {
        return info.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.isTextSelectable();
    }

    public static void setTextSelectable(AccessibilityNodeInfo nodeInfo, boolean selectable) {
        nodeInfo.setTextSelectable(selectable);
    }

    public static void setUniqueId(AccessibilityNodeInfo nodeInfo, String id) {
        nodeInfo.setUniqueId(id);
    }

}
