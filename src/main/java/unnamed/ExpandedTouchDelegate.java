package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards touches inside bounds to delegateView, moved into the delegate's coordinates. Moves are
 * tolerated up to touchSlop beyond bounds.
 */
public final class ExpandedTouchDelegate extends TouchDelegate {


    public final Rect bounds;
    public final Rect delegateBounds;
    public final View delegateView;

    public final int touchSlop;
    public final Rect slopBounds;

    public boolean wasPressedInside;

    public ExpandedTouchDelegate(View delegateView, Rect bounds, Rect delegateBounds) {
        super(bounds, delegateView);
        this.touchSlop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
        this.bounds = new Rect();
        this.slopBounds = new Rect();
        this.delegateBounds = new Rect();
        this.bounds.set(bounds);
        this.slopBounds.set(bounds);
        // Grows bounds by the slop on every side. For example, with bounds 0,0,100,100 and a slop
        // of 8, slopBounds is -8,-8,108,108.
        this.slopBounds.inset(-this.touchSlop, -this.touchSlop);
        this.delegateBounds.set(delegateBounds);
        this.delegateView = delegateView;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        boolean sendToDelegate = false;
        boolean hit = true;
        boolean handled = false;

        // Coordinates are truncated to whole pixels before every bounds test.
        final int eventX = (int)event.getX();
        final int eventY = (int)event.getY();

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Be sure to capture the ACTION_DOWN that's dispatched to our rect,
                // but not the ACTION_UPs that the delegate may receive
                if (bounds.contains(eventX, eventY)) {
                    wasPressedInside = true;
                    sendToDelegate = true;
                } else {
                    // Ignore touch down outside the touch delegate bounds
                    wasPressedInside = false;
                    sendToDelegate = false;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // There's an implicit assumption here that we
                // received the ACTION_DOWN...
                sendToDelegate = wasPressedInside;
                if (wasPressedInside && !slopBounds.contains(eventX, eventY)) {
                    // If finger moved away from our expanded bounds, we won't be
                    // pressed any more
                    hit = false;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancel is still forwarded so the delegate can leave its pressed state.
                sendToDelegate = wasPressedInside;
                wasPressedInside = false;
                break;
        }

        if (sendToDelegate) {
            final Rect hitRect = delegateBounds;
            final View delegateView = this.delegateView;

            if (hit && !hitRect.contains(eventX, eventY)) {
                // Send something that's just interpreted as a move if ACTION_UP happens outside our bounds
                event.setLocation(delegateView.getWidth() / 2, delegateView.getHeight() / 2);

            } else {
                // The event itself is relocated in place, so the caller sees the shifted
                // coordinates afterwards. Past the slop, the point lands off the delegate's area.
                event.setLocation(eventX - hitRect.left, eventY - hitRect.top);
            }

            handled = delegateView.dispatchTouchEvent(event);
        }
        return handled;
    }
}
