/*
 * toWindowInsetsCompat takes an object and platform insets and always returns null.
 */
package unnamed;

import android.view.WindowInsets;

/** Library internal; only the members its callers use. */
public class WindowInsetsCompat {
    public static WindowInsetsCompat toWindowInsetsCompat(Object a0, WindowInsets a1) { return null; }
}
