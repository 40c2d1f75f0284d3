/*
 * Converts an IBinder into a DynamiteInterface through a static asInterface.
 */
package unnamed;

import android.os.IBinder;

/** Library internal; only the members its callers use. */
public class ObjectWrapper {
    public static DynamiteInterface asInterface(IBinder a0) { return null; }
}
