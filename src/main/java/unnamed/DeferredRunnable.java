/*
 * Takes sign-in callbacks, an int and a Play services sign-in object, keeps none of them, and run
 * does nothing.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class DeferredRunnable implements Runnable {
    public DeferredRunnable(SignInCallbacksStub a0, int a1, com.google.android.gms.signin.internal.zak a2) {}
    public void run() {}
}
