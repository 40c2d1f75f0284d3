/*
 * Offers onConnectionFailed, which takes a ConnectionResult and one more object.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Library internal; only the members its callers use. */
public class ApiClientWrapper {
    public void onConnectionFailed(ConnectionResult a0, Object a1) { }
}
