/*
 * Smooth scroller for LeanbackGridManager that scales the base scroll speed, sets a floor on
 * scroll time, and builds the move to a found target from deltas filled by manager.c1. When
 * scrolling stops it focuses the target view unless pending is set, then clears itself from the
 * manager's G and H fields.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

public abstract class LeanbackSmoothScroller extends LinearScroller {
    public final LeanbackGridManager layoutManager;
    public boolean pending;

    public LeanbackSmoothScroller(LeanbackGridManager manager) {
        super(manager.r.getContext());
        this.layoutManager = manager;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // The base speed per pixel is multiplied by the manager's p field.
        return super.calculateSpeedPerPixel(displayMetrics) * this.layoutManager.p;
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        int time = super.calculateTimeForScrolling(dx);
        int axisSize = ((WindowAxis) this.layoutManager.Z.h).size;
        if (axisSize > 0) {
            // Enforce a minimum duration relative to the axis size
            float minTime = (30.0f / axisSize) * dx;
            // E.g. with an axis size of 1920 and dx of 960, minTime is 15, so any shorter base
            // time is raised to 15.
            if (time < minTime) {
                return (int) minTime;
            }
        }
        return time;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Setting pending skips focusing the target when the scroll stops.
        if (!this.pending) {
            focusTarget();
        }
        LeanbackGridManager manager = this.layoutManager;
        // Only a reference that points to this scroller is cleared, so a newer scroller stays in
        // place.
        if (manager.G == this) {
            manager.G = null;
        }
        if (manager.H == this) {
            manager.H = null;
        }
    }

    @Override
    public final void onTargetFound(View view, ScrollAction action) {
        int[] deltas = LeanbackGridManager.j0;
        LeanbackGridManager manager = this.layoutManager;
        // c1 fills deltas for the view; only when it returns true do those deltas become the
        // scroll action.
        if (manager.c1(view, null, deltas)) {
            // When manager.s is 0 the first delta is used as dx; otherwise the two deltas swap
            // roles.
            int dx = manager.s == 0 ? deltas[0] : deltas[1];
            int dy = manager.s == 0 ? deltas[1] : deltas[0];
            // Duration comes from the straight-line distance; e.g. deltas 300 and 400 give 500,
            // and the time for 500 is divided by 0.3356 and rounded up.
            int duration = (int) Math.ceil(calculateTimeForScrolling((int) Math.sqrt((dy * dy) + (dx * dx))) / 0.3356d);
            action.dx = dx;
            action.dy = dy;
            action.duration = duration;
            action.interpolator = this.decelerateInterpolator;
            action.changed = true;
        }
    }

    public void focusTarget() {
        int position = this.targetPosition;
        View view = recyclerView.layoutManager.s(position);
        LeanbackGridManager manager = this.layoutManager;
        // With the target view present, E is set to the position and, when R() is true, the view
        // is asked for focus; U0 and V0 then run.
        if (view != null) {
            int focusPosition = manager.E;
            if (focusPosition != position) {
                manager.E = position;
            }
            if (manager.R()) {
                // Mark the focus request as internal while it runs
                manager.B |= 32;
                view.requestFocus();
                // Masking with -33 clears bit 32 again and leaves every other flag as it was.
                manager.B &= -33;
            }
            manager.U0();
            manager.V0();
            return;
        }
        // With no view found, a non-negative position goes to w1 instead; a negative position does
        // nothing.
        if (position >= 0) {
            manager.w1(false, position, 0, 0);
        }
    }
}
