/*
 * Immutable width and height pair implementing SizeSpec.
 */
package unnamed;

public final class ViewSize implements SizeSpec {
    public final int width;
    public final int height;

    public ViewSize(int i, int i2) {
        this.width = i;
        this.height = i2;
    }
}
