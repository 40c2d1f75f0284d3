/*
 * Reads a typed object from a Parcel using the given Parcelable creator.
 */
package unnamed;

import android.os.Parcel;

/** Library internal; only the members its callers use. */
public class ParcelHelper {
    public static Object readTypedObject(Parcel a0, android.os.Parcelable.Creator a1) { return null; }
}
