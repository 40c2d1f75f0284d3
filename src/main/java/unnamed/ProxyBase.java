/*
 * Binder proxy stub: its constructor ignores its arguments, and both parcel methods return null.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/** Library internal; only the members its callers use. */
public class ProxyBase {
    public ProxyBase(IBinder a0, String a1, int a2) {}
    public Parcel obtainData() { return null; }
    public Parcel transactAndReadReply(Parcel a0, int a1) { return null; }
}
