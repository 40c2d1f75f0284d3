/*
 * Writes an ObjectWrapper into a Parcel as an interface.
 */
package unnamed;

import android.os.Parcel;

/** Library internal; only the members its callers use. */
public class ParcelUtils {
    public static void writeInterface(Parcel a0, ObjectWrapper a1) { }
}
