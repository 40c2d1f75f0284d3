/*
 * Built from a platform AccessibilityNodeInfo and an int.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Library internal; only the members its callers use. */
public class NodeInfoWrapper {
    public NodeInfoWrapper(AccessibilityNodeInfo a0, int a1) {}
}
