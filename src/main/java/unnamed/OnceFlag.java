/*
 * Holds one process-wide AtomicBoolean, starting false, shared through a static field.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class OnceFlag {
    public static java.util.concurrent.atomic.AtomicBoolean fired = new java.util.concurrent.atomic.AtomicBoolean();
}
