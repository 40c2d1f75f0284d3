/*
 * Applies a Typeface and offers a static check that takes a zav object from Play services.
 */
package unnamed;

import android.graphics.Typeface;

/** Library internal; only the members its callers use. */
public class TextHelper {
    public void applyTypeface(Typeface a0) { }
    public static void checkNotNull(com.google.android.gms.common.internal.zav a0) { }
}
