/*
 * A Runnable taking a view and an int; run does nothing.
 */
package unnamed;

import android.view.View;

/** Library internal; only the members its callers use. */
public class ViewRunnable implements Runnable {
    public ViewRunnable(View a0, int a1) {}
    public void run() {}
}
