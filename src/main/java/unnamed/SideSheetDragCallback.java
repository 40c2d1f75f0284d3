/*
 * Supplies edge-specific geometry for a ViewDragCallback driving a side sheet: drag bounds,
 * expanded and collapsed offsets, the slide fraction, fling and release tests, and margin reads
 * and writes. Each method switches on mode and mirrors signs or picks left or right coordinates,
 * so one class serves both edges. Values come from fields of the shared SideSheetBehavior on every
 * call. Several methods build on getExpandedOffset and getCollapsedOffset, so changing those also
 * moves the drag range, the slide fraction and the halfway tests.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


// Mode 0 handles a sheet on the left edge, any other mode a sheet on the right edge.
public final class SideSheetDragCallback extends ViewDragCallback {
    public final int mode;
    /**
     * Read on every call rather than cached, so changes to its fields apply at the next drag
     * event.
     */
    public final SideSheetBehavior sheetBehavior;
    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior, int mode) {
        this.mode = mode;
        this.sheetBehavior = sideSheetBehavior;
    }

    @Override // unnamed.ViewDragCallback
    public final int getMaxDragOffset() {
        switch (this.mode) {
            case 0 -> {
                return this.sheetBehavior.s;
            }
            default -> {
                return this.sheetBehavior.q;
            }
        }
    }

    @Override // unnamed.ViewDragCallback
    public final int getMinDragOffset() {
        switch (this.mode) {
            case 0 -> {
                return -this.sheetBehavior.p;
            }
            default -> {
                return getExpandedOffset();
            }
        }
    }

    @Override // unnamed.ViewDragCallback
    public final int getSheetOuterEdge(View view) {
        switch (this.mode) {
            case 0 -> {
                return view.getRight() + this.sheetBehavior.s;
            }
            default -> {
                return view.getLeft() - this.sheetBehavior.s;
            }
        }
    }

    @Override // unnamed.ViewDragCallback
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.mode) {
            case 0 -> {
                return coordinatorLayout.getLeft();
            }
            default -> {
                return coordinatorLayout.getRight();
            }
        }
    }

    @Override // unnamed.ViewDragCallback
    public final int getEdgeSide() {
        switch (this.mode) {
            case 0 -> {
                return 1;
            }
            default -> {
                return 0;
            }
        }
    }

    @Override // unnamed.ViewDragCallback
    public final boolean isVelocityExpanding(float velocity) {
        switch (this.mode) {
            case 0 -> {
                return velocity > 0.0f;
            }
            default -> {
                return velocity < 0.0f;
            }
        }
    }

    @Override // unnamed.ViewDragCallback
    public final boolean isCloserToHidden(View view) {
        switch (this.mode) {
            case 0 -> {
                // The halfway point uses integer division: expanded 0 and collapsed -300 give 150,
                // so a right edge of 100 returns true.
                return view.getRight() < (getExpandedOffset() - getCollapsedOffset()) / 2;
            }
            default -> {
                // E.g. expanded 700 and q 1000 give a threshold of 850, so a left edge of 900
                // returns true.
                return view.getLeft() > (getExpandedOffset() + this.sheetBehavior.q) / 2;
            }
        }
    }

    @Override // unnamed.ViewDragCallback
    public final boolean isHorizontalFling(float xvel, float yvel) {
        switch (this.mode) {
            case 0 -> {
                if (Math.abs(xvel) <= Math.abs(yvel)) {
                    return false;
                }
                this.sheetBehavior.getClass();
                return Math.abs(xvel) > 500.0f;
            }
            default -> {
                if (Math.abs(xvel) <= Math.abs(yvel)) {
                    return false;
                }
                this.sheetBehavior.getClass();
                return Math.abs(xvel) > 500.0f;
            }
        }
    }

    @Override // unnamed.ViewDragCallback
    public final boolean shouldHideAfterRelease(View view, float velocity) {
        switch (this.mode) {
            case 0 -> {
                // Because getLeft is an int, a velocity of 0 returns true for any left edge other
                // than 0.
                return Math.abs((velocity * this.sheetBehavior.o) + ((float) view.getLeft())) > 0.5f;
            }
            default -> {
                return Math.abs((velocity * this.sheetBehavior.o) + ((float) view.getRight())) > 0.5f;
            }
        }
    }

    @Override // unnamed.ViewDragCallback
    public final int getSheetMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.mode) {
            case 0 -> {
                return marginLayoutParams.leftMargin;
            }
            default -> {
                return marginLayoutParams.rightMargin;
            }
        }
    }

    @Override // unnamed.ViewDragCallback
    public final float getSlideOffset(int position) {
        switch (this.mode) {
            case 0 -> {
                float collapsedOffset = getCollapsedOffset();
                // The arithmetic is float because collapsedOffset is a float: collapsed -300,
                // expanded 0 and position -150 give 0.5.
                return (position - collapsedOffset) / (getExpandedOffset() - collapsedOffset);
            }
            default -> {
                float hiddenOffset = this.sheetBehavior.q;
                // E.g. q 1000, expanded 700 and position 850 give 150 / 300 = 0.5.
                return (hiddenOffset - position) / (hiddenOffset - getExpandedOffset());
            }
        }
    }

    @Override // unnamed.ViewDragCallback
    public final void setSiblingMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {
        switch (this.mode) {
            case 0 -> {
                marginLayoutParams.leftMargin = margin;
            }
            default -> {
                marginLayoutParams.rightMargin = margin;
            }
        }
    }

    @Override // unnamed.ViewDragCallback
    public final void updateSiblingMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int position, int margin) {
        switch (this.mode) {
            case 0 -> {
                // Positions beyond q leave the margin unchanged in both modes.
                if (position <= this.sheetBehavior.q) {
                    marginLayoutParams.leftMargin = margin;
                }
            }
            default -> {
                int edge = this.sheetBehavior.q;
                if (position <= edge) {
                    // The default mode ignores the margin argument and derives it from q: q 1000
                    // and position 850 set rightMargin to 150.
                    marginLayoutParams.rightMargin = edge - position;
                }
            }
        }
    }

    @Override // unnamed.ViewDragCallback
    public final int getSiblingMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.mode) {
            case 0 -> {
                return marginLayoutParams.leftMargin;
            }
            default -> {
                return marginLayoutParams.rightMargin;
            }
        }
    }

    @Override // unnamed.ViewDragCallback
    public final int getExpandedOffset() {
        switch (this.mode) {
            case 0 -> {
                SideSheetBehavior sideSheetBehavior = this.sheetBehavior;
                // Clamped at 0 in both modes, so negative sums yield 0. E.g. in the default mode q
                // 1000, p 300 and s 0 give 700.
                return Math.max(0, sideSheetBehavior.r + sideSheetBehavior.s);
            }
            default -> {
                SideSheetBehavior sideSheetBehavior2 = this.sheetBehavior;
                return Math.max(0, (sideSheetBehavior2.q - sideSheetBehavior2.p) - sideSheetBehavior2.s);
            }
        }
    }

    @Override // unnamed.ViewDragCallback
    public final int getCollapsedOffset() {
        switch (this.mode) {
            case 0 -> {
                SideSheetBehavior sideSheetBehavior = this.sheetBehavior;
                // E.g. p 300 and s 20 give -320, which lies left of the parent's origin.
                return (-sideSheetBehavior.p) - sideSheetBehavior.s;
            }
            default -> {
                return this.sheetBehavior.q;
            }
        }
    }
}
