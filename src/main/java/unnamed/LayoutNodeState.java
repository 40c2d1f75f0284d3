/*
 * Holds a layout owner field; currentNode always returns null.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class LayoutNodeState {
    public LayoutOwner layoutNode;
    public NodeCoordinator currentNode() { return null; }
}
