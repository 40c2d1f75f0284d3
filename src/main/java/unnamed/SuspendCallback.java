/*
 * Declares invoke, which takes a value and a Continuation and returns null by default.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface SuspendCallback {
    default Object invoke(Object value, Continuation continuation) { return null; }
}
