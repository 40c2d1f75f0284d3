/*
 * Offers one static discard call that takes a FixedLengthSource and a TimeUnit and returns a
 * boolean.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** Library internal; only the members its callers use. */
public class TimeoutHelper {
    public static boolean discard(FixedLengthSource a0, TimeUnit a1) { return false; }
}
