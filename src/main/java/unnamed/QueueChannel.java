/*
 * Stub of a channel's state: static field updaters and an undelivered-element callback, with
 * methods returning zero, null or false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Library internal; only the members its callers use. */
public class QueueChannel {
    public static java.util.concurrent.atomic.AtomicLongFieldUpdater closeStatusUpdater;
    public CancellationCallback onUndelivered;
    public static AtomicReferenceFieldUpdater receiveSegmentUpdater;
    public static java.util.concurrent.atomic.AtomicLongFieldUpdater receiversUpdater;
    public long bufferEnd() { return 0; }
    public Throwable closeCause() { return null; }
    /**
     * Returns null here for any segment id and starting segment.
     */
    public CellSegment findSegment(long a0, CellSegment a1) { return null; }
    /**
     * False for any status and flag.
     */
    public boolean isClosed(long a0, boolean a1) { return false; }
    public Object updateCell(CellSegment a0, int a1, long a2, Object a3) { return null; }
}
