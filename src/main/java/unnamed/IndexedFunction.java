/*
 * Built from an int and a ViewFocusHelper, neither of which it stores.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class IndexedFunction {
    public IndexedFunction(int a0, ViewFocusHelper a1) {}
}
