/*
 * Operation whose invoke takes an Object and a StateContextElement and returns null.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class FoldOperation {
    public Object invoke(Object a0, StateContextElement a1) { return null; }
}
