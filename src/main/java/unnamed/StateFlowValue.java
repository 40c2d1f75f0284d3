/*
 * Offers update, which takes a value object and a RunState.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class StateFlowValue {
    public void update(Object a0, RunState a1) { }
}
