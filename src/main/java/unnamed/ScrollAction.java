/*
 * A plain mutable holder of dx, dy, duration, an Interpolator and a changed flag, with no
 * behaviour.
 */
package unnamed;

import android.view.animation.Interpolator;

/** Library internal; only the members its callers use. */
public class ScrollAction {
    public boolean changed;
    public int duration;
    public int dx;
    public int dy;
    public android.view.animation.Interpolator interpolator;
}
