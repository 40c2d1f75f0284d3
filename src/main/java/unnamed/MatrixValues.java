/*
 * Caches a matrix produced by transformMethod as a float array, plus its inverse, recomputing each
 * only after invalidate. getValues fills a Matrix through transformMethod and copies it into
 * values only when it differs from the last one; getInvertedValues builds on getValues. The two
 * Matrix fields alternate, so at most two Matrix objects are ever created.
 */
package unnamed;

import android.graphics.Matrix;

public final class MatrixValues {
    public Matrix matrix;
    public Matrix lastMatrix;
    public float[] values;
    public float[] invertedValues;
    public final BinaryFunction transformMethod;
    public boolean matrixDirty;
    public boolean invertedDirty;
    public boolean invertible;

    public MatrixValues(BinaryFunction transformMethod) {
        this.transformMethod = transformMethod;
        this.matrixDirty = true;
        this.invertedDirty = true;
        this.invertible = true;
    }

    public final float[] getInvertedValues(Object obj) {
        float[] values = invertedValues;
        // Both arrays are created on first use and reused after that.
        if (values == null) {
            values = MatrixMath.create();
            invertedValues = values;
        }
        if (invertedDirty) {
            // The inverse is recomputed only when flagged dirty; a failed inversion is remembered
            // and yields null until the next invalidate.
            invertible = MatrixMath.invert(getValues(obj), values);
            invertedDirty = false;
        }
        if (!invertible) {
            return null;
        }
        return values;
    }

    public final float[] getValues(Object obj) {
        float[] values = this.values;
        if (values == null) {
            values = MatrixMath.create();
            this.values = values;
        }
        if (this.matrixDirty) {
            Matrix matrix = this.matrix;
            if (matrix == null) {
                matrix = new Matrix();
                this.matrix = matrix;
            }
            this.transformMethod.invoke(obj, matrix);
            Matrix matrix2 = this.lastMatrix;
            // When the new matrix equals the last one, values already hold it and nothing is
            // copied.
            if (matrix2 == null || !matrix.equals(matrix2)) {
                MatrixMath.setFrom(values, matrix);
                // Swap the two matrices so the next call reuses the old one
                this.matrix = matrix2;
                this.lastMatrix = matrix;
            }
            this.matrixDirty = false;
        }
        return values;
    }

    /**
     * Marks both caches stale so the next getValues or getInvertedValues call recomputes them.
     */
    public final void invalidate() {
        this.matrixDirty = true;
        this.invertedDirty = true;
    }
}
