/*
 * Offers a static getBitmapSize over a Bitmap that returns nothing.
 */
package unnamed;

import android.graphics.Bitmap;

/** Library internal; only the members its callers use. */
public class Bitmaps {
    public static void getBitmapSize(Bitmap a0) { }
}
