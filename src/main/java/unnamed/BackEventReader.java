/*
 * Reads progress, swipe edge and touch coordinates from a BackEvent through a static INSTANCE,
 * which is null unless assigned.
 */
package unnamed;

import android.window.BackEvent;

/** Library internal; only the members its callers use. */
public class BackEventReader {
    public static BackEventReader INSTANCE;
    public float getProgress(BackEvent a0) { return 0; }
    public int getSwipeEdge(BackEvent a0) { return 0; }
    public float getTouchX(BackEvent a0) { return 0; }
    public float getTouchY(BackEvent a0) { return 0; }
}
