/*
 * Handles a click on a view and returns a boolean, false by default.
 */
package unnamed;

import android.view.View;

/** Library internal; only the members its callers use. */
public interface ViewClickHandler {
    default boolean onClick(View view) { return false; }
}
