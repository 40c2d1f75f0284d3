/*
 * The default superDispatchKeyEvent reports every key event as unhandled by returning false.
 */
package unnamed;

import android.view.KeyEvent;

/** Library internal; only the members its callers use. */
public interface KeyEventComponent {
    default boolean superDispatchKeyEvent(KeyEvent event) { return false; }
}
