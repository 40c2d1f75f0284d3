/*
 * Receives a Play services ConnectionResult on failure; the default ignores it.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Library internal; only the members its callers use. */
public interface ConnectionFailedListener {
    default void onConnectionFailed(ConnectionResult connectionResult) { }
}
