/*
 * LayoutParams that also carry an ItemHolder, which is null until it is assigned.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ItemLayoutParams extends android.view.ViewGroup.LayoutParams {
    public ItemHolder viewHolder;
    public ItemLayoutParams(int width, int height) { super(width, height); }
}
