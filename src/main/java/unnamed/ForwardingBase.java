/*
 * Built on a View; getPopup returns null and onForwardingStarted returns false.
 */
package unnamed;

import android.view.View;

/** Library internal; only the members its callers use. */
public class ForwardingBase {
    public ForwardingBase(View a0) {}
    public PopupView getPopup() { return null; }
    public boolean onForwardingStarted() { return false; }
}
