/*
 * A Drawable that draws nothing and ignores alpha and colour filters; it reports TRANSLUCENT
 * opacity, so views behind it are still drawn.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class StateDrawable extends android.graphics.drawable.Drawable {
    @Override public void draw(android.graphics.Canvas canvas) {}
    @Override public void setAlpha(int alpha) {}
    @Override public void setColorFilter(android.graphics.ColorFilter colorFilter) {}
    @Override public int getOpacity() { return android.graphics.PixelFormat.TRANSLUCENT; }
}
