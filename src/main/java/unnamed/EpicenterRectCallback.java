/*
 * Supplies a fixed rectangle as the epicenter of a transition.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final int mode;
    public final Rect rect;

    public EpicenterRectCallback(int mode, Rect rect) {
        super();
        this.mode = mode;
        this.rect = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        switch (this.mode) {
            case 0:
                return this.rect;
            case 1:
            default:
                // Mode 1 and any other non-zero mode return null for a null or empty rect, while
                // mode 0 returns the rect unchanged.
                return rect == null || rect.isEmpty() ? null : rect;
        }
    }

}
