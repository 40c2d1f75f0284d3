/*
 * Menu observer with default hooks: onAttach does nothing, and onMenuItemSelected returns false,
 * which reports the item as not handled.
 */
package unnamed;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

/** Library internal; only the members its callers use. */
public interface Observer {
    default void onAttach(MenuBuilder menuBuilder) { }
    default boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) { return false; }
}
