/*
 * create returns null for any argument, so callers get no PendingContinuation.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ContinuationFactory {
    public static PendingContinuation create(Object a0) { return null; }
}
