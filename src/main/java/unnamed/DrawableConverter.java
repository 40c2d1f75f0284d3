/*
 * Static conversion of a drawable plus two integer arguments into a Resource.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** Library internal; only the members its callers use. */
public class DrawableConverter {
    public static Resource convert(Object a0, Drawable a1, int a2, int a3) { return null; }
}
