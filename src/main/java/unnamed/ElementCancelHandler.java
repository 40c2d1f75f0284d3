/*
 * Cancellation handler built from a callback, a value, an execution context and an integer.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ElementCancelHandler {
    public ElementCancelHandler(CancellationCallback a0, Object a1, ExecutionContext a2, int a3) {}
}
