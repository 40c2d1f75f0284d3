package unnamed;

/**
 * Material's side sheet behaviour with the sizes SideSheetDragCallback reads under their shrunk
 * names; the library keeps them private.
 */
public class SideSheetBehavior extends com.google.android.material.sidesheet.SideSheetBehavior {
    /** Hide friction. */
    public float o;
    /** Child width. */
    public int p;
    /** Parent width. */
    public int q;
    /** Inner margin. */
    public int r;
    /** Outer margin. */
    public int s;
}
