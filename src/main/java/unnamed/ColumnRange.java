/*
 * Both bounds start at zero and are written directly, with no checks.
 */
package unnamed;

/** Value range of one picker column. */
public class ColumnRange {
    public int minValue;
    public int maxValue;
}
