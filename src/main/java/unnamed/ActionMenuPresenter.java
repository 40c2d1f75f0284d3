/*
 * Four public fields with no behaviour; each starts null and nothing here sets them.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ActionMenuPresenter {
    public MenuModel mMenu;
    public Object mMenuView;
    public OverflowMenuPopup mOverflowPopup;
    public Object mPostedOpenRunnable;
}
