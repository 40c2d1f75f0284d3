/*
 * Holds an arc's bounding rectangle and angles. applyToPath maps a transformed Path back to local
 * space, appends the arc there and then maps the path forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShapePath extends ShapePath
{
    /**
     * Shared by all instances and refilled on each call, avoiding a new RectF per call.
     */
    public static final RectF tempRect;
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;
    public float startAngle;
    public float sweepAngle;
    
    static {
        tempRect = new RectF();
    }
    
    public ArcShapePath(final float left, final float top, final float right, final float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    
    @Override
    public final void applyToPath(final Matrix matrix, final Path path) {
        final Matrix inverse = super.inverseMatrix;
        matrix.invert(inverse);
        path.transform(inverse);
        final RectF tempRect = ArcShapePath.tempRect;
        tempRect.set(this.left, this.top, this.right, this.bottom);
        // With forceMoveTo false, a line joins the path's current point to the arc's start.
        path.arcTo(tempRect, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
