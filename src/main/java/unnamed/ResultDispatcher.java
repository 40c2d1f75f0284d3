/*
 * Declares one static method, dispatch, taking a ResultHolder and a LongSparseArray.
 */
package unnamed;

import android.util.LongSparseArray;

/** Library internal; only the members its callers use. */
public class ResultDispatcher {
    public static void dispatch(ResultHolder a0, LongSparseArray a1) { }
}
