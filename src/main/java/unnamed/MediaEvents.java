/*
 * Forwards an upstream-discarded event straight to one listener. The window index is taken from
 * the dispatcher, and the period id and load data are passed on unchanged.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

/** Media source events delivered to one listener. */
public class MediaEvents {
    public static void upstreamDiscarded(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener, MediaSource.MediaPeriodId periodId, MediaLoadData loadData) {
        listener.onUpstreamDiscarded(dispatcher.windowIndex, periodId, loadData);
    }
}
