/*
 * Static check taking a ConnectionResult; its body is empty.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Library internal; only the members its callers use. */
public class Guards {
    public static void checkNotNull(ConnectionResult a0) { }
}
