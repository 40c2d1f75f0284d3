/*
 * Static factory taking a Looper; create returns null rather than a Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Library internal; only the members its callers use. */
public class HandlerFactory {
    public static android.os.Handler create(Looper a0) { return null; }
}
