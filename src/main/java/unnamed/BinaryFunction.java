/*
 * Offers invoke, which takes an object and a graphics Matrix.
 */
package unnamed;

import android.graphics.Matrix;

/** Library internal; only the members its callers use. */
public class BinaryFunction {
    public void invoke(Object a0, Matrix a1) { }
}
