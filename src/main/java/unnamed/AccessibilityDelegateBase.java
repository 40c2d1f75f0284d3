/*
 * Both callbacks are empty, and originalDelegate is a public field that starts null; nothing here
 * sets or calls it.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/** Library internal; only the members its callers use. */
public class AccessibilityDelegateBase {
    public android.view.View.AccessibilityDelegate originalDelegate;
    public void onEvent(View host, AccessibilityEvent event) { }
    public void onInitializeNodeInfo(View host, NodeInfoCompat info) { }
}
