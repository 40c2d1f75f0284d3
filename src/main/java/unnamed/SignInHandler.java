/*
 * Groups the connection callbacks, a raw set of required scopes and the client used for sign-in.
 */
package unnamed;

import java.util.Set;

/** Library internal; only the members its callers use. */
public class SignInHandler {
    public ClientConnectionCallbacks callbacks;
    public java.util.Set requiredScopes;
    public BaseClient signInClient;
}
