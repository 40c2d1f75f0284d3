/*
 * Holds hover-related state: the last MotionEvent, a time and a runnable. post does nothing, and
 * the static evaluate returns null.
 */
package unnamed;

import android.view.MotionEvent;

/** Library internal; only the members its callers use. */
public class HostView {
    public Object hoverEventTime;
    public Object hoverRunnable;
    public MotionEvent lastMotionEvent;
    public static Object evaluate(HostView a0) { return null; }
    public void post(Object a0) { }
}
