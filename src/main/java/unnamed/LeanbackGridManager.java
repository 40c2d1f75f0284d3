/*
 * Holds the fields and methods that a smooth scroller and a delegate read from a grid layout
 * manager. Most methods do nothing or return fixed values: s and g1 give null, c1, i1 and h1
 * false, b1 and f1 zero, and q1 hands back every move unconsumed. Only R, the Measurer methods,
 * Y0, X0 and B read real view data. Callers therefore see actual widths, heights and hit
 * rectangles, but no scrolling, layout or recycling ever happens.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for leanback's package-private grid layout manager, with only the members
 * LeanbackSmoothScroller and TaggedDelegate read (under their shrunk names).
 */
public class LeanbackGridManager {
    /**
     * A static two-slot array shared by every instance and caller, so a value written into it is
     * only good until the next writer.
     */
    public static int[] j0 = new int[2];
    /** Shared rect for decorated bounds. */
    public static Rect i0 = new Rect();
    /** The grid view. */
    public HostRecyclerView r;
    /** Scroll speed factor. */
    public float p = 1.0f;
    /** Window alignment: h the main axis, third and fourth the axes' AlignmentAxis. */
    public Alignment Z = new Alignment();
    /** Reversed flow: X.c. */
    public Flow X = new Flow();
    /** Layout state: v.g pre-layout, v.b() item count. */
    public LayoutState v = new LayoutState();
    /** Orientation helper: t.b/t.e decorated measurements. */
    public Measurer t = new Measurer();
    /** Child helper: a.j(view) the index of a child. */
    public Children a = new Children();
    /** Saved child states: e0.childStates. */
    public SavedStates e0 = new SavedStates();
    /** Current and pending-move scrollers. */
    public Object G;
    /**
     * No initializer, so this is null until assigned and callers must check it before use.
     */
    public PendingMoveScroller H;
    /** Orientation: 0 horizontal. */
    public int s;
    /** Focus position and sub-position. */
    public int E;
    public int F;
    /** Flags. */
    public int B;
    /** Position offset, scroll offset, child visibility (-1 keeps it) and number of rows. */
    public int w;
    public int L;
    public int K = -1;
    /**
     * The grid starts with a single row.
     */
    public int V = 1;
    /** Child-selected listener wrapper and recycler. */
    public Object D;
    public Object A;

    /** Window alignment of the two axes. */
    public static class Alignment extends LinkEntry {
        /**
         * Declared as Object, so readers must cast it to WindowAxis before use.
         */
        public Object h = new WindowAxis();

        public Alignment() {
            // Tags this entry with kind 4. LinkEntry's constructor ignores the boolean and leaves
            // all four slots null.
            super(4, false);
        }
    }

    /** Flow direction. */
    public static class Flow {
        /**
         * False by default, so the flow is not reversed until this is set.
         */
        public boolean c;
    }

    /** Layout pass state. */
    public static class LayoutState {
        /**
         * False by default, meaning the current pass is not a pre-layout.
         */
        public boolean g;

        public int b() {
            // Always zero, so anything that sizes itself by item count sees an empty grid.
            return 0;
        }
    }

    /** Decorated child measurements. */
    public static class Measurer {
        public int b(View view) {
            // The plain view width, with no decorations or margins added; e below likewise uses
            // the plain height.
            return view.getWidth();
        }

        public int e(View view) {
            return view.getHeight();
        }
    }

    /** Child views. */
    public static class Children {
        public int j(View view) {
            // Always -1, the not-found index, for any view.
            return -1;
        }
    }

    /** Saved hierarchy states of children, keyed by position. */
    public static class SavedStates {
        public Object childStates;
    }

    /** Scroll deltas that bring view to its aligned place, in deltas; false when none needed. */
    public boolean c1(View view, View childView, int[] deltas) {
        // Always false, so callers treat every view as already aligned and deltas is never
        // written.
        return false;
    }

    /** Whether the grid has focus. */
    public boolean R() {
        // Gives false when no grid view is attached, so a missing r never causes a dereference.
        return r != null && r.hasFocus();
    }

    public void U0() {
    }

    public void V0() {
    }

    /** Scrolls to position, smoothly or not. */
    public void w1(boolean smooth, int position, int subposition, int primaryScrollExtra) {
    }

    /** View at the adapter position. */
    public View s(int position) {
        // Always null, so callers must cope with there being no view at any position.
        return null;
    }

    /** Row start of a row index. */
    public int b1(int row) {
        // Every row starts at zero.
        return 0;
    }

    /** Lays out a child between start and end in the row at rowStart. */
    public void k1(View view, int row, int start, int end, int rowStart) {
    }

    public void G1() {
    }

    /** Creates the view for a position. */
    public View g1(int position) {
        // Always null: no view is ever created.
        return null;
    }

    /** Adds a child at index, disappearing or not. */
    public void b(View view, int index, boolean disappearing) {
    }

    /** Consumes pending moves; returns those left. */
    public int q1(int moves, boolean preventScroll) {
        // Returns moves unchanged, so none are consumed and preventScroll has no effect.
        return moves;
    }

    /** At the last or first item. */
    public boolean i1() {
        // Always false, and h1 likewise, so the grid is never reported at either end.
        return false;
    }

    public boolean h1() {
        return false;
    }

    /** Sub-position of the focused child. */
    public static int f1(View view, View focused) {
        // Always reports sub-position zero.
        return 0;
    }

    /** Measures a child after layout. */
    public void m1(View view) {
    }

    /** Decorated width and height of a child. */
    public static int Y0(View view) {
        // The same plain width as Measurer.b; X0 gives the plain height, as Measurer.e does.
        return view.getWidth();
    }

    public static int X0(View view) {
        return view.getHeight();
    }

    /** Decorated bounds of a child into rect. */
    public void B(Rect rect, View view) {
        // Fills rect with the view's hit rectangle in its parent's coordinates. Passing the shared
        // i0 overwrites it for every other user.
        view.getHitRect(rect);
    }

    /** Removes and recycles a child. */
    public void E0(Object recycler, int index, View view) {
    }

    /** Detaches and scraps a child. */
    public void y0(View view, Object recycler) {
    }
}
