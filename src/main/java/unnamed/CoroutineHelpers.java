/*
 * Both static helpers return null: createFailure for any Throwable, and intercepted for any
 * continuation.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class CoroutineHelpers {
    public static Object createFailure(Throwable a0) { return null; }
    public static Continuation intercepted(ContinuationBase a0) { return null; }
}
