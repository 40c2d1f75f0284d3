/*
 * Offers checkNotNull for a RequestKey together with a message string.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ArgumentChecks {
    public static void checkNotNull(RequestKey a0, String a1) { }
}
