package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

/**
 * Runnable that delivers one media load event to a MediaSourceEventListener. eventType selects the
 * callback: 0 is load started, 1 is load completed, and any other value is load canceled.
 */
public final class MediaLoadEventRunnable implements Runnable {
    public final int eventType;
    /**
     * Supplies windowIndex and mediaPeriodId. These are read from the dispatcher when run()
     * executes, not copied when the runnable is built.
     */
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData loadData;
    public final MediaSourceEventListener listener;

    public MediaLoadEventRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int eventType) {
        this.eventType = eventType;
        this.dispatcher = eventDispatcher;
        this.listener = mediaSourceEventListener;
        this.loadInfo = loadEventInfo;
        this.loadData = mediaLoadData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 and 1 are matched exactly. Any other eventType, including negative ones, falls
        // through to onLoadCanceled.
        switch (this.eventType) {
            case 0:
                this.listener.onLoadStarted(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId, this.loadInfo, this.loadData);
                return;
            case 1:
                this.listener.onLoadCompleted(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId, this.loadInfo, this.loadData);
                return;
            default:
                this.listener.onLoadCanceled(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId, this.loadInfo, this.loadData);
                return;
        }
    }
}
