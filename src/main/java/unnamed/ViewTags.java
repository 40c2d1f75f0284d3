/*
 * keyOf accepts a view and always returns null.
 */
package unnamed;

import android.view.View;

/** Library internal; only the members its callers use. */
public class ViewTags {
    public static Object keyOf(View a0) { return null; }
}
