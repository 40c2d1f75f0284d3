/*
 * Receives a MenuModel through onModeChange when its mode changes.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class MenuCallback {
    public void onModeChange(MenuModel a0) { }
}
