/*
 * Static lookups and combinations of a StateContextElement with a key or context; every one
 * returns null.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ContextOps {
    public static BaseConstants getElement(StateContextElement a0, ContextKey a1) { return null; }
    public static TaskContext minusKey(StateContextElement a0, ContextKey a1) { return null; }
    public static TaskContext plus(StateContextElement a0, TaskContext a1) { return null; }
}
