/*
 * Captures an Android BackEvent's touch position, progress and swipe edge into immutable fields at
 * construction, reading each through BackEventReader.INSTANCE, so later code can keep these values
 * without holding the event itself.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventData {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackEventData(BackEvent backEvent) {
        Checks.checkNotNullParameter(backEvent, "backEvent");
        BackEventReader backEventReader = BackEventReader.INSTANCE;
        this.touchX = backEventReader.getTouchX(backEvent);
        this.touchY = backEventReader.getTouchY(backEvent);
        this.progress = backEventReader.getProgress(backEvent);
        this.swipeEdge = backEventReader.getSwipeEdge(backEvent);
    }

    @Override
    public final String toString() {
        // The text is labelled BackEventCompat rather than with this class's name.
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}";
    }
}
