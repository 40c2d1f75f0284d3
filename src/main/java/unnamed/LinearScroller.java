/*
 * Works out how long a smooth scroll over a distance takes and tracks the target position, which
 * it resets to -1 on stop. onTargetFound and onStop do nothing here.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/** Smooth scroller that moves at a constant speed and decelerates onto its target. */
public class LinearScroller {
    public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    /**
     * -1 means there is no target.
     */
    public int targetPosition = -1;
    /** The list being scrolled; it holds the layout manager. */
    public ScrollHost recyclerView = new ScrollHost();
    public final Context context;

    public LinearScroller(Context context) {
        this.context = context;
    }

    /** Milliseconds per pixel: 25 ms per inch. */
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // For example, at 320 dpi one pixel costs 25/320, about 0.078 ms, so an inch of 320 pixels
        // takes 25 ms.
        return 25.0f / displayMetrics.densityDpi;
    }

    /** Time to scroll dx pixels. */
    public int calculateTimeForScrolling(int dx) {
        // abs ignores the direction, and ceil rounds up, so any nonzero distance takes at least 1
        // ms. For example, 100 pixels at 320 dpi is ceil(7.8), which gives 8 ms.
        return (int) Math.ceil(Math.abs(dx) * calculateSpeedPerPixel(context.getResources().getDisplayMetrics()));
    }

    /** The target view is laid out; action takes the scroll that brings it into place. */
    public void onTargetFound(View view, ScrollAction action) {
    }

    /** Stops scrolling. */
    public void stop() {
        // onStop runs while targetPosition still holds the old target; the target is cleared only
        // afterwards.
        onStop();
        targetPosition = -1;
    }

    public void onStop() {
    }

    /** Holder of the layout manager. */
    public static class ScrollHost {
        public LeanbackGridManager layoutManager;
    }
}
