/*
 * Pairs a WindowInsetsCompat with platform WindowInsets. It exposes the display cutout, a call
 * that consumes it, and its own equals and hashCode.
 */
package unnamed;

import android.view.WindowInsets;

/** Library internal; only the members its callers use. */
public class BaseWindowInsets {
    public WindowInsetsCompat extra;
    public android.view.WindowInsets insets;
    public BaseWindowInsets(WindowInsetsCompat a0, WindowInsets a1) {}
    public WindowInsetsCompat consumeCutout() { return null; }
    public boolean equals(Object o) { return false; }
    public DisplayCutoutCompat getDisplayCutout() { return null; }
    public int hashCode() { return 0; }
}
