/*
 * Every getter returns null or false, and relayoutChildren does nothing.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class LayoutOwner {
    public Coordinator innerCoordinator() { return null; }
    public boolean isAttached() { return false; }
    public boolean isPlaced() { return false; }
    public LineAligner lineAligner() { return null; }
    public void relayoutChildren() { }
}
