/*
 * A Resource built from Android Resources and another Resource.
 */
package unnamed;

import android.content.res.Resources;

/** Library internal; only the members its callers use. */
public class N7 implements Resource {
    public N7(Resources a0, Resource a1) {}
}
