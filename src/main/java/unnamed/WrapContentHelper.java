/*
 * Sizes itself around its first widget and centers that widget inside itself when added to the
 * solver.
 */
package unnamed;

import android.view.View;

public final class WrapContentHelper extends WidgetGroup {

    @Override
    public final void onMeasure(int widthMeasureSpec, int widthSize, int heightMeasureSpec, int heightSize) {
        int horizontalPadding = this.paddingLeft + this.paddingRight;
        int verticalPadding = this.paddingTop + this.paddingBottom;
        if (this.widgetCount > 0) {
            horizontalPadding += widgets[0].getWidth();
            verticalPadding += widgets[0].getHeight();
        }
        int width = Math.max(this.minWidth, horizontalPadding);
        int height = Math.max(this.minHeight, verticalPadding);
        if (widthMeasureSpec != View.MeasureSpec.EXACTLY) {
            if (widthMeasureSpec == View.MeasureSpec.AT_MOST) {
                widthSize = Math.min(width, widthSize);
            } else if (widthMeasureSpec == View.MeasureSpec.UNSPECIFIED) {
                widthSize = width;
            } else {
                widthSize = 0;
            }
        }
        if (heightMeasureSpec != View.MeasureSpec.EXACTLY) {
            if (heightMeasureSpec == View.MeasureSpec.AT_MOST) {
                heightSize = Math.min(height, heightSize);
            } else if (heightMeasureSpec == View.MeasureSpec.UNSPECIFIED) {
                heightSize = height;
            } else {
                heightSize = 0;
            }
        }
        this.measuredWidth = widthSize;
        this.measuredHeight = heightSize;
        setWidth(widthSize);
        setHeight(heightSize);
        // needsCallback is set only when there is a widget to measure.
        this.needsCallback = this.widgetCount > 0;
    }

    @Override
    public final void addToSolver(ConstraintSystem system, boolean finalWidth) {
        super.addToSolver(system, finalWidth);
        if (widgetCount > 0) {
            Widget constraintWidget = widgets[0];
            constraintWidget.resetAnchors();
            constraintWidget.verticalBias = 0.5f;
            constraintWidget.horizontalBias = 0.5f;
            widgets[0].connect(2, this, 2, 0);
            widgets[0].connect(4, this, 4, 0);
            widgets[0].connect(3, this, 3, 0);
            widgets[0].connect(5, this, 5, 0);
        }
    }
}
