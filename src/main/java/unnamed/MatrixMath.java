/*
 * Float-array matrix helpers: create an array, invert one array into another, and fill an array
 * from an Android Matrix.
 */
package unnamed;

import android.graphics.Matrix;

/** Library internal; only the members its callers use. */
public class MatrixMath {
    public static float[] create() { return null; }
    public static boolean invert(float[] a0, float[] a1) { return false; }
    public static void setFrom(float[] a0, Matrix a1) { }
}
