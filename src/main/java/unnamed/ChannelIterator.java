/*
 * Receives elements from a QueueChannel one slot at a time: hasNext reserves the next receive
 * index with an atomic increment, maps it to a segment and cell, and asks the channel to update
 * that cell, skipping cells that report FAILED. When the cell holds nothing yet, hasNext builds a
 * cancellable continuation, stores it in continuation and passes this iterator to the channel as
 * the waiter, so cancelPending can forward a cell cancellation to it. The closed state is checked
 * before every reservation, and next consumes whatever hasNext cached.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Iterator over a QueueChannel. hasNext fetches the next element and caches it in nextValue, and
 * next hands it out and resets nextValue to NO_VALUE.
 */
public final class ChannelIterator implements SegmentWaiter {
    /**
     * Set only between the waiter registration in hasNext and the point where the caller is
     * resumed with a value or a close result; when it is null, cancelPending does nothing.
     */
    public PendingContinuation continuation;
    public final QueueChannel channel;
    /**
     * Holds NO_VALUE when nothing is cached, CLOSED after hasNext saw a closed channel, or the
     * element fetched by the last successful hasNext.
     */
    public Object nextValue;

    public ChannelIterator(QueueChannel channel) {
        this.channel = channel;
        this.nextValue = ChannelSymbols.NO_VALUE;
    }

    @Override
    public final void cancelPending(SegmentBase seg, int index) {
        PendingContinuation pending = this.continuation;
        if (pending != null) {
            pending.cancelPending(seg, index);
        }
    }

    /**
     * Returns Boolean.TRUE or Boolean.FALSE directly on the fast path, or the value of
     * cont.getResult() when it had to wait; any throwable, including the close cause, leaves
     * through sneakyThrow because the method declares none.
     */
    public final Object hasNext(Completion completion) {
        try {
            AtomicReferenceFieldUpdater segmentUpdater = QueueChannel.receiveSegmentUpdater;
            QueueChannel channel = this.channel;
            // The receive segment is read once here and then carried forward as the loop reaches
            // later segments, so findSegment searches from the last one seen.
            CellSegment segment = (CellSegment) segmentUpdater.get(channel);
            long receiveIndex;
            Object result;
            ChannelSymbol suspended;
            ChannelSymbol failed;
            CellSegment current;
            int index;
            while (true) {
                // Checked before reserving an index, so a closed channel stops iteration without
                // taking a slot: nextValue becomes CLOSED, then the close cause is thrown, or
                // false is returned if there is none.
                if (channel.isClosed(QueueChannel.closeStatusUpdater.get(channel), true)) {
                    this.nextValue = ChannelSymbols.CLOSED;
                    Throwable thrownThrowable = channel.closeCause();
                    if (thrownThrowable != null) {
                        throw thrownThrowable;
                    }
                    return Boolean.FALSE;
                }
                // getAndIncrement gives each receiver a distinct index even when several iterators
                // race; a slot reserved here is never handed back, so a failed one is simply
                // passed over.
                receiveIndex = QueueChannel.receiversUpdater.getAndIncrement(channel);
                long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                // For example, with a segment size of 32, receive index 70 maps to segment 2 and
                // cell 6.
                long segmentId = receiveIndex / segmentSize;
                index = (int) (receiveIndex % segmentSize);
                if (segment.id != segmentId) {
                    current = channel.findSegment(segmentId, segment);
                    // A null segment makes the loop recheck closing and reserve a fresh index
                    // instead of using this one.
                    if (current == null) {
                        continue;
                    }
                } else {
                    current = segment;
                }
                // This first attempt passes a null waiter; SUSPEND is rejected just below because
                // only the later call that passes this iterator as waiter expects it.
                result = channel.updateCell(current, index, receiveIndex, null);
                suspended = ChannelSymbols.SUSPEND;
                if (result == suspended) {
                    throw new IllegalStateException("unreachable");
                }
                failed = ChannelSymbols.FAILED;
                // Any result other than FAILED ends the loop and is either SUSPEND_NO_WAITER or
                // the element; FAILED means this cell yields nothing and the next index must be
                // tried.
                if (result != failed) {
                    break;
                }
                // clearPrevious on a failed cell is called only when its index lies below
                // bufferEnd().
                if (receiveIndex < channel.bufferEnd()) {
                    current.clearPrevious();
                }
                segment = current;
            }
            // SUSPEND_NO_WAITER means the cell had nothing to return, so the same cell and index
            // are tried again with this iterator as the waiter, inside a continuation built from
            // the intercepted completion.
            if (result == ChannelSymbols.SUSPEND_NO_WAITER) {
                QueueChannel receiver = this.channel;
                PendingContinuation cont = ContinuationFactory.create(ViewDragCallback.intercepted(completion));
                resumed:
                {
                    Object secondResult;
                    try {
                        // Stored before the second updateCell call, which receives this iterator
                        // as the waiter, so cancelPending and the retry path below can reach the
                        // continuation.
                        this.continuation = cont;
                        secondResult = receiver.updateCell(current, index, receiveIndex, this);
                        // SUSPEND means the iterator is now registered in the cell: cancelPending
                        // hands that segment and index to the continuation, and control jumps to
                        // getResult without resuming.
                        if (secondResult == suspended) {
                            cancelPending(current, index);
                            break resumed;
                        }
                    } catch (Throwable th) {
                        cont.release();
                        throw th;
                    }
                    ElementCancelHandler handler = null;
                    ExecutionContext context = cont.context;
                    // When the channel has an onUndelivered callback, the delivered element is
                    // wrapped in an ElementCancelHandler that resumeImpl receives together with
                    // TRUE.
                    CancellationCallback cancellationCallback = receiver.onUndelivered;
                    try {
                        Boolean resumeValue;
                        int resumeMode;
                        // FAILED on the second attempt repeats the reservation loop with fresh
                        // indices, this time passing this iterator as the waiter on every cell.
                        if (secondResult == failed) {
                            if (receiveIndex < receiver.bufferEnd()) {
                                current.clearPrevious();
                            }
                            CellSegment retrySegment = (CellSegment) QueueChannel.receiveSegmentUpdater.get(receiver);
                            CellSegment retryCurrent;
                            Object retryResult;
                            while (true) {
                                // Closing during the retry clears continuation and sets nextValue
                                // to CLOSED before resuming, so the caller gets false, or a
                                // failure wrapping the close cause.
                                if (receiver.isClosed(QueueChannel.closeStatusUpdater.get(receiver), true)) {
                                    PendingContinuation pending = this.continuation;
                                    this.continuation = null;
                                    this.nextValue = ChannelSymbols.CLOSED;
                                    Throwable closeCause = this.channel.closeCause();
                                    if (closeCause == null) {
                                        pending.resumeWith(Boolean.FALSE);
                                        break resumed;
                                    }
                                    pending.resumeWith(ViewDragCallback.createFailure(closeCause));
                                    break resumed;
                                }
                                long retryIncrement = QueueChannel.receiversUpdater.getAndIncrement(receiver);
                                long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                                long segmentId = retryIncrement / segmentSize;
                                int retryIndex = (int) (retryIncrement % segmentSize);
                                if (retrySegment.id != segmentId) {
                                    retryCurrent = receiver.findSegment(segmentId, retrySegment);
                                    if (retryCurrent == null) {
                                        continue;
                                    }
                                } else {
                                    retryCurrent = retrySegment;
                                }
                                retryResult = receiver.updateCell(retryCurrent, retryIndex, retryIncrement, this);
                                // SUSPEND registers the iterator in the new cell, and cancellation
                                // is routed through the same cancelPending as the first
                                // registration.
                                if (retryResult == ChannelSymbols.SUSPEND) {
                                    cancelPending(retryCurrent, retryIndex);
                                    break resumed;
                                }
                                if (retryResult != ChannelSymbols.FAILED) {
                                    break;
                                }
                                if (retryIncrement < receiver.bufferEnd()) {
                                    retryCurrent.clearPrevious();
                                }
                                retrySegment = retryCurrent;
                            }
                            // A waiter is passed on every retry, so SUSPEND_NO_WAITER here is
                            // treated as an error.
                            if (retryResult == ChannelSymbols.SUSPEND_NO_WAITER) {
                                throw new IllegalStateException("unexpected");
                            }
                            // An element arrived: clearPrevious is called, the value is cached for
                            // next(), and continuation is cleared before the caller is resumed
                            // with TRUE in the continuation's own resume mode.
                            retryCurrent.clearPrevious();
                            this.nextValue = retryResult;
                            this.continuation = null;
                            if (cancellationCallback != null) {
                                handler = new ElementCancelHandler(cancellationCallback, retryResult, context, 2);
                            }
                            resumeValue = Boolean.TRUE;
                            resumeMode = cont.resumeMode;
                        } else {
                            // Same delivery as the retry branch, using the element from the second
                            // attempt.
                            current.clearPrevious();
                            this.nextValue = secondResult;
                            this.continuation = null;
                            if (cancellationCallback != null) {
                                handler = new ElementCancelHandler(cancellationCallback, secondResult, context, 2);
                            }
                            resumeValue = Boolean.TRUE;
                            resumeMode = cont.resumeMode;
                        }
                        cont.resumeImpl(resumeMode, handler, resumeValue);
                        break resumed;
                    } catch (Throwable th) {
                        cont.release();
                        throw th;
                    }
                }
                // Every path out of the labelled block ends here, so hasNext returns
                // cont.getResult() whether the continuation was resumed inline above or only
                // registered.
                return cont.getResult();
            }
            // Fast path: the element was already in the cell, so it is cached and TRUE returned
            // without creating a continuation.
            current.clearPrevious();
            this.nextValue = result;
            return Boolean.TRUE;
        } catch (Throwable undeclared) {
            // The catch passes every throwable on unchanged, including the close cause thrown on
            // purpose above.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Must follow a hasNext call and consumes the cached value, so a second call throws
     * IllegalStateException. A closed channel throws its close cause, or ChannelClosedException if
     * it has none.
     */
    public final Object next() {
        try {
            Object value = this.nextValue;
            ChannelSymbol noValue = ChannelSymbols.NO_VALUE;
            if (value == noValue) {
                throw new IllegalStateException("`hasNext()` has not been invoked");
            }
            this.nextValue = noValue;
            if (value != ChannelSymbols.CLOSED) {
                return value;
            }
            Throwable thrownThrowable = this.channel.closeCause();
            if (thrownThrowable == null) {
                thrownThrowable = new ChannelClosedException("Channel was closed");
            }
            throw thrownThrowable;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
