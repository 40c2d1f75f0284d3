/*
 * Places a MeasuredPlaceable, given a long value and a float value.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class PlacementScope {
    public void place(MeasuredPlaceable a0, long a1, float a2) { }
}
