/*
 * Offers one static apply call that takes an object, a View and a ViewGroup.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Library internal; only the members its callers use. */
public class TransitionHelper {
    public static void apply(Object a0, View a1, ViewGroup a2) { }
}
