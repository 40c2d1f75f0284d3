/*
 * Exposes two hooks: handleConnected, which takes a SignInCallbacksStub, and handleSuspended.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class SignInClient {
    public void handleConnected(SignInCallbacksStub a0) { }
    public void handleSuspended() { }
}
