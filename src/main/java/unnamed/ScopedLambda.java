/*
 * Built from a Coordinator, an int and a LayerScope; it has no other members.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ScopedLambda {
    public ScopedLambda(Coordinator a0, int a1, LayerScope a2) {}
}
