/*
 * superDispatchKeyEvent never handles a key event: it always returns false.
 */
package unnamed;

import android.view.KeyEvent;

/** Library internal; only the members its callers use. */
public class KeyEventHost {
    public boolean superDispatchKeyEvent(KeyEvent a0) { return false; }
}
