/*
 * Keeps a runnable task ordered by its nanoTime inside a heap-backed delay queue. tryAddTo locks
 * the task and then the heap, moves the heap's baseTime forward, raises the task's time to at
 * least that base, and inserts it. removeFromHeap takes the same task lock, detaches the task and
 * marks it disposed. After that, tryAddTo returns 2 and setHeap throws.
 */
package unnamed;

// A task ordered by nanoTime; _heap holds the owning heap or the disposed marker.
public abstract class DelayedTask implements Runnable,
        Comparable,
        Cancellable {

    /**
     * Returns null both before the task joins a heap and after it is disposed, because the marker
     * is not a Heap.
     */
    public final Heap getHeap() {
        Object obj = this._heap;
        return obj instanceof Heap ? (Heap) obj : null;
    }

    @Override
    public final void removeFromHeap() {
        // Shares the task monitor with tryAddTo, so a removal and an insertion of the same task
        // cannot interleave; disposal is final.
        synchronized (this) {
            Object obj = this._heap;
            if (obj != Marker.DISPOSED) {
                Heap heap = obj instanceof DelayedTaskQueue ? (DelayedTaskQueue) obj : null;
                if (heap != null) {
                    heap.remove(this);
                }
                this._heap = Marker.DISPOSED;
            }
        }
    }

    public int index;

    /**
     * Compared by subtraction, so the ordering stays correct even if nanoTime wraps past
     * Long.MAX_VALUE.
     */
    public long nanoTime;

    private volatile Object _heap;

    // Returns 0 when added, 1 when the event loop has completed, 2 when this task is disposed.
    public final int tryAddTo(long now, DelayedTaskQueue heap, Queue eventLoop) {
        synchronized (this) {
            if (_heap == Marker.DISPOSED) return 2;

            synchronized (heap) {
                DelayedTask nullableDeadline = heap.tasks != null ? heap.tasks[0] : null;

                // If the event loop has been completed, returns 1 without touching the heap or the
                // task's time.
                if (Queue.completedUpdater.get(eventLoop) != 0) return 1;

                if (nullableDeadline == null) {
                    heap.baseTime = now; // initialize base time
                } else {
                    long baseTime = nullableDeadline.nanoTime - now < 0 ? nullableDeadline.nanoTime : now;
                    if (baseTime - heap.baseTime > 0) {
                        heap.baseTime = baseTime;
                    }
                }

                // never schedule before the heap's base time
                if (this.nanoTime - heap.baseTime < 0) {
                    // Example: baseTime 100 and nanoTime 80 make nanoTime 100.
                    this.nanoTime = heap.baseTime;
                }

                heap.add(this);
                return 0;
            }
        }
    }

    @Override
    public final int compareTo(Object other) {
        long result = this.nanoTime - ((DelayedTask) other).nanoTime;
        // Reduces the long difference to its sign, since casting it to int could overflow and flip
        // the order.
        return result > 0 ? 1 : (result < 0 ? -1 : 0);
    }

    public final void setHeap(DelayedTaskQueue heap) {
        // Runs without the task lock, so it relies on its caller holding it.
        if (_heap == Marker.DISPOSED) {
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            this._heap = heap;
        }

    }

    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + "]";
    }
}
