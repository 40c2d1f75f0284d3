/*
 * A no-argument function whose behaviour is chosen by mode. In mode 0 it checks the owner view's
 * last motion event; for hover move or hover enter it stamps the owner's hoverEventTime with
 * uptime, posts its hoverRunnable and returns UnitResult.INSTANCE. Any other mode returns
 * HostView.evaluate(owner).
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

public final class HoverCheckFunction extends AbstractLambda implements NoArgFunction {
    public final int mode;
    public final HostView owner;

    public HoverCheckFunction(HostView owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                HostView view = this.owner;
                MotionEvent lastEvent = view.lastMotionEvent;
                // If no event has been recorded yet, nothing is posted.
                if (lastEvent != null) {
                    int action = lastEvent.getActionMasked();
                    // hover move or hover enter
                    if (action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER) {
                        view.hoverEventTime = SystemClock.uptimeMillis();
                        view.post(view.hoverRunnable);
                    }
                }

                return UnitResult.INSTANCE;
            default:
                return HostView.evaluate(this.owner);
        }

    }


}
