/*
 * Offers applyTypeface, which takes a Typeface and returns an untyped object.
 */
package unnamed;

import android.graphics.Typeface;

/** Library internal; only the members its callers use. */
public class TypefaceHolder {
    public Object applyTypeface(Typeface a0) { return null; }
}
