/*
 * isRemoved reports the removed flag, which starts false.
 */
package unnamed;

/** Holder of a grid item view. */
public class ItemHolder {
    public boolean removed;
    public boolean isRemoved() { return removed; }
}
