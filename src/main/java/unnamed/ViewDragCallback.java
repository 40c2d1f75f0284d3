/*
 * Declares the queries a drag callback works with: collapsed, expanded and drag-range offsets,
 * edge, margin and outer-edge lookups, a slide offset for a position, a float value getter and
 * setter, and checks on fling direction and release velocity. Two static helpers, createFailure
 * and intercepted, need no instance.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Library internal; only the members its callers use. */
public class ViewDragCallback {
    public static Object createFailure(Throwable a0) { return null; }
    public int getCollapsedOffset() { return 0; }
    public int getEdgeSide() { return 0; }
    public int getExpandedOffset() { return 0; }
    public int getMaxDragOffset() { return 0; }
    public int getMinDragOffset() { return 0; }
    public int getParentEdge(CoordinatorLayout coordinatorLayout) { return 0; }
    public int getSheetMargin(ViewGroup.MarginLayoutParams marginLayoutParams) { return 0; }
    public int getSheetOuterEdge(View view) { return 0; }
    public int getSiblingMargin(ViewGroup.MarginLayoutParams marginLayoutParams) { return 0; }
    public float getSlideOffset(int position) { return 0; }
    public float getValue(Object obj) { return 0; }
    public static Object intercepted(Completion a0) { return null; }
    public boolean isCloserToHidden(View view) { return false; }
    public boolean isHorizontalFling(float xvel, float yvel) { return false; }
    public boolean isVelocityExpanding(float velocity) { return false; }
    public void setSiblingMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int margin) { }
    public void setValue(Object obj, float f) { }
    public boolean shouldHideAfterRelease(View view, float velocity) { return false; }
    public void updateSiblingMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int position, int margin) { }
}
