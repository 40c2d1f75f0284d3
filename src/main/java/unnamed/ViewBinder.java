/*
 * A ViewHolderBinding built from an int and a ViewModelHolder.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ViewBinder extends ViewHolderBinding {
    public ViewBinder(int a0, ViewModelHolder a1) {}
}
