/*
 * Holds its ItemNode and an ObjectArrayList of pointers. cancel and removeDetached do nothing, and
 * dispatchMatch returns false.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Item {
    public ItemNode node;
    public ObjectArrayList pointers;
    public void cancel() { }
    public boolean dispatchMatch(Context2 a0, Query a1, Result a2, boolean a3) { return false; }
    public void removeDetached() { }
}
