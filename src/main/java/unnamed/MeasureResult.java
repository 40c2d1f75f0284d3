/*
 * Holds a measured width and height plus one boolean flag per dimension.
 */
package unnamed;

public final class MeasureResult {
    public int measuredWidth;
    public int measuredHeight;
    public boolean matchWidth;
    public boolean matchHeight;
}
