/*
 * Pair of public ints, first and last, both 0 at creation.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class IntRangeValue {
    public int first;
    public int last;
}
