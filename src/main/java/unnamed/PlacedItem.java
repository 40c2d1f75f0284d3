/*
 * The result of MeasurableItem.measure: an int width and height.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class PlacedItem {
    public int height;
    public int width;
}
