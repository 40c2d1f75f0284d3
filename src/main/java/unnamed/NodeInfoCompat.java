/*
 * Holds a platform AccessibilityNodeInfo, alongside setters for text, hint text and boolean
 * properties keyed by int.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Library internal; only the members its callers use. */
public class NodeInfoCompat {
    public android.view.accessibility.AccessibilityNodeInfo nodeInfo;
    public void setBooleanProperty(int a0, boolean a1) { }
    public void setHintText(String a0) { }
    public void setText(CharSequence a0) { }
}
