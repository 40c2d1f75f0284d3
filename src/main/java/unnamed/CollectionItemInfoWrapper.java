/*
 * Built from a platform CollectionItemInfo, though the constructor keeps no reference to it.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Library internal; only the members its callers use. */
public class CollectionItemInfoWrapper {
    public CollectionItemInfoWrapper(android.view.accessibility.AccessibilityNodeInfo.CollectionItemInfo a0) {}
}
