/*
 * Context element interface whose default methods all return null, including fold, get, getKey,
 * minusKey and plus.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface FrameClockElement {
    default Object fold(Object initial, FoldOperation operation) { return null; }
    default BaseConstants get(ContextKey key) { return null; }
    default ContextKey getKey() { return null; }
    default TaskContext minusKey(ContextKey key) { return null; }
    default TaskContext plus(TaskContext context) { return null; }
    /**
     * The default never calls block and returns null without resuming continuation.
     */
    default Object runBlock(UnaryFunction block, Resumption continuation) { return null; }
}
