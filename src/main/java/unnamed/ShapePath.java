/*
 * Holds an inverse Matrix and applies itself to a Path through a given Matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/** Library internal; only the members its callers use. */
public class ShapePath {
    public Matrix inverseMatrix;
    public void applyToPath(Matrix matrix, Path path) { }
}
