/*
 * Public fields carry one client's connection state for its manager; onFailure takes a
 * ConnectionResult and does nothing with it.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import java.util.Set;

/** Library internal; only the members its callers use. */
public class ClientConnectionCallbacks {
    public AccountAccessor accountAccessor;
    public Object apiKey;
    public BaseClient client;
    public ClientManager manager;
    public java.util.Set scopes;
    public boolean signInReady;
    public void onFailure(com.google.android.gms.common.ConnectionResult a0) { }
}
