/*
 * Receives the start and end of a drawable's animation; both methods do nothing by default.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** Library internal; only the members its callers use. */
public class DrawableAnimationListener {
    public void onAnimationEnd(Drawable a0) { }
    public void onAnimationStart(Drawable a0) { }
}
