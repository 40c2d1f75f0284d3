/*
 * A Widget subclass that holds measured and minimum sizes, four paddings, and a child array with a
 * separate count. Its solver, measure and size-setting methods do nothing, so every field keeps
 * whatever callers assign.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class WidgetGroup extends Widget {
    public int measuredHeight;
    public int measuredWidth;
    public int minHeight;
    public int minWidth;
    public boolean needsCallback;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int widgetCount;
    public Widget[] widgets;
    public void addToSolver(ConstraintSystem system, boolean finalWidth) { }
    public void onMeasure(int widthMeasureSpec, int widthSize, int heightMeasureSpec, int heightSize) { }
    public void setHeight(int a0) { }
    public void setWidth(int a0) { }
}
