package unnamed;

import android.view.View;

/** Library internal; only the members its callers use. */
public class ForwardingBase {
    public ForwardingBase(View a0) {}
    public PopupView b() { return null; }
    public boolean c() { return false; }
}
