/*
 * A popup with an anchor view that reports whether it is showing and is shown with four
 * parameters.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class OverflowMenuPopup {
    public Object anchorView;
    public boolean isShowing() { return false; }
    public void showPopup(int a0, int a1, boolean a2, boolean a3) { }
}
