/*
 * The constructor takes a cause object and a flag but keeps neither.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class CompletedExceptionally {
    public CompletedExceptionally(Object a0, boolean a1) {}
}
