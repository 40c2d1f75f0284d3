/*
 * Compat wrapper built from a platform DisplayCutout, holding no fields.
 */
package unnamed;

import android.view.DisplayCutout;

/** Library internal; only the members its callers use. */
public class DisplayCutoutCompat {
    public DisplayCutoutCompat(DisplayCutout a0) {}
}
