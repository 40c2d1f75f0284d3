/*
 * Holds a raw items list and its ListOwner; getItemViewType returns 0 for every position.
 */
package unnamed;

import java.util.List;

/** Library internal; only the members its callers use. */
public class ItemListAdapter {
    public java.util.List items;
    public ListOwner owner;
    public int getItemViewType(int a0) { return 0; }
}
