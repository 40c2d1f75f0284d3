/*
 * Coordinator with a parent LookaheadDelegate, plus accessors for its lookahead delegate and its
 * placeable.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class NodeCoordinator extends Coordinator {
    public LookaheadDelegate parent;
    public LookaheadDelegate lookaheadDelegate() { return null; }
    public MeasuredPlaceable placeable() { return null; }
}
