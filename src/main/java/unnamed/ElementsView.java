/*
 * Read view over the elements of an ObjectArrayList.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ElementsView {
    public ElementsView(ObjectArrayList a0) {}
}
