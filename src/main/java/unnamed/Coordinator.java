/*
 * Links to a layout node and to a parent coordinator, forming an upward chain.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Coordinator {
    public LayoutOwner layoutNode;
    public Coordinator parent;
    public Object pendingUpdate;
}
