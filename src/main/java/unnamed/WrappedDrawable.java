/*
 * Drawable subclass with public callback and drawable fields. The constructor ignores its
 * argument, draw, alpha and color filter calls do nothing, and opacity is always TRANSLUCENT.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** Library internal; only the members its callers use. */
public class WrappedDrawable extends android.graphics.drawable.Drawable {
    public android.graphics.drawable.Drawable.Callback callback;
    public android.graphics.drawable.Drawable drawable;
    public WrappedDrawable(Object a0) {}
    @Override public void draw(android.graphics.Canvas canvas) {}
    @Override public void setAlpha(int alpha) {}
    @Override public void setColorFilter(android.graphics.ColorFilter colorFilter) {}
    @Override public int getOpacity() { return android.graphics.PixelFormat.TRANSLUCENT; }
}
