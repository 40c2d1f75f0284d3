/*
 * Mutable value holder for drawing parameters: density, layout direction, canvas and a size packed
 * into a long, with field-by-field equality.
 */
package unnamed;

public final class DrawParams {
    public DensityInfo density;
    public LayoutDir layoutDirection;
    public DrawCanvas canvas;
    public long size;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawParams)) {
            return false;
        }
        DrawParams drawParams = (DrawParams) obj;
        if (!Checks.areEqual(this.density, drawParams.density)) {
            return false;
        }
        if (this.layoutDirection != drawParams.layoutDirection) {
            return false;
        }
        if (!Checks.areEqual(this.canvas, drawParams.canvas)) {
            return false;
        }
        return this.size == drawParams.size;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiply-by-31 chain. The long size is folded to an
        // int by XOR of its high and low 32 bits, the same folding Long.hashCode uses.
        int densityAndDirectionHash = (this.layoutDirection.hashCode() + (this.density.hashCode() * 31)) * 31;
        int canvasHash = this.canvas.hashCode();
        long size = this.size;
        return ((canvasHash + densityAndDirectionHash) * 31) + ((int) (size ^ (size >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DrawParams(density=").append(this.density).append(", layoutDirection=")
                .append(this.layoutDirection).append(", canvas=").append(this.canvas).append(", size=");
        long size = this.size;
        // The sentinel SizeUtils.UNSPECIFIED prints as Size.Unspecified; any other value is split
        // into width and height for display.
        return sb.append(size != SizeUtils.UNSPECIFIED
                ? ("Size(" + AppBootstrap.formatFloat(SizeUtils.getWidth(size)) + ", "
                        + AppBootstrap.formatFloat(SizeUtils.getHeight(size)) + ")")
                : "Size.Unspecified").append(')').toString();
    }
}
