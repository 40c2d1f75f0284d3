/*
 * Measured with a long value, yielding a PlacedItem that has a width and a height.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class MeasurableItem {
    public PlacedItem measure(long a0) { return null; }
}
