/*
 * The constructor keeps none of its binder, string or int arguments, so the proxy holds no state.
 */
package unnamed;

import android.os.IBinder;

/** Library internal; only the members its callers use. */
public class AccountAccessorProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder a0, String a1, int a2) {}
}
