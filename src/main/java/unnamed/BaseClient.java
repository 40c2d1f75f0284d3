/*
 * A client with plain and reasoned disconnect calls, remote service access by account and scope
 * set, and a sign-in query.
 */
package unnamed;

import java.util.Set;

/** Library internal; only the members its callers use. */
public class BaseClient {
    public void disconnect() { }
    public void disconnectWithReason(String a0) { }
    public void getRemoteService(AccountAccessor a0, java.util.Set a1) { }
    public java.util.Set getScopes() { return null; }
    public boolean requiresSignIn() { return false; }
}
