/*
 * handleFailure accepts a ConnectionResult and returns without acting on it.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Library internal; only the members its callers use. */
public class ConnectionFailureHandler {
    public void handleFailure(ConnectionResult a0) { }
}
