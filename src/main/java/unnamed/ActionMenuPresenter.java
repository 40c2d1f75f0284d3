package unnamed;

/** Library internal; only the members its callers use. */
public class ActionMenuPresenter {
    public MenuModel g;
    public Object l;
    public OverflowMenuPopup x;
    public Object z;
}
