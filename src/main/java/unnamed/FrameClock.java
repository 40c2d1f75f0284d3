/*
 * Keeps one shared Choreographer in a static, mutable field.
 */
package unnamed;

import android.view.Choreographer;

/** Library internal; only the members its callers use. */
public class FrameClock {
    public static android.view.Choreographer choreographer;
}
