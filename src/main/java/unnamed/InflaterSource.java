/*
 * Decompresses bytes from a buffered source with a java.util.zip Inflater and writes them into the
 * sink Buffer's tail segment. Each pass feeds the inflater the source's head segment when it needs
 * input, inflates into the sink, then skips from the source only the input bytes the inflater
 * consumed, tracked in pendingBytes. read loops until it produces bytes, reaches the end of the
 * stream, or finds the source exhausted early. close ends the inflater and closes the source once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
    /**
     * Count of bytes given to the inflater by setInput that have not yet been skipped from the
     * source.
     */
    public int pendingBytes;
    public boolean closed;
    public final BufferedSource source;
    public final Inflater inflater;

    public InflaterSource(RealBufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final void close() throws IOException {
        // A second close returns here, so the inflater is not ended twice.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            Checks.checkParameterNotNull(sink, "sink");
            // A zero count returns 0 before the closed check or any source read.
            if (byteCount == 0L) {
                return 0L;
            }
            while (!this.closed) {
                Inflater inflater = this.inflater;
                BufferedSource source = this.source;
                try {
                    // writableSegment(1) gives a tail segment with at least one free byte.
                    Segment tail = sink.writableSegment(1);
                    // The count asked for and the space left in the tail segment cap each inflate
                    // call.
                    int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
                    // New input is set only after the inflater has used up the earlier input, so
                    // pendingBytes matches the latest setInput.
                    if (inflater.needsInput() && !source.exhausted()) {
                        // Hand the head segment of the source to the inflater
                        Segment head = source.buffer().head;
                        Checks.checkNotNull(head);
                        int pos = head.pos;
                        int available = this.pendingBytes = head.limit - pos;
                        inflater.setInput(head.data, pos, available);
                    }
                    // Output lands right after the tail's current limit; e.g. a tail with limit
                    // 1000 and byteCount 100000 allows at most 7192 bytes.
                    int inflated = inflater.inflate(tail.data, tail.limit, toRead);
                    int pending = this.pendingBytes;
                    if (pending != 0) {
                        // Skip the input bytes the inflater has consumed
                        int consumed = pending - inflater.getRemaining();
                        // E.g. if 2000 bytes were set and 500 remain, 1500 are skipped and
                        // pendingBytes drops to 500.
                        this.pendingBytes -= consumed;
                        source.skip(consumed);
                    }
                    long count;
                    if (inflated > 0) {
                        // Both the segment limit and the sink size grow by the inflated count so
                        // the two stay in step.
                        tail.limit += inflated;
                        count = inflated;
                        sink.size += count;
                    } else {
                        // A tail segment that is still empty is unlinked and returned to the pool
                        // so the sink keeps no empty segments.
                        if (tail.pos == tail.limit) {
                            sink.head = tail.pop();
                            SegmentPool.recycle(tail);
                        }
                        count = 0L;
                    }
                    if (count > 0L) {
                        return count;
                    }
                } catch (DataFormatException e) {
                    // Corrupt compressed data surfaces as an IOException wrapping the
                    // DataFormatException.
                    throw new IOException(e);
                }
                // No output and a stream that is neither finished nor waiting for a dictionary
                // means more input is needed; an exhausted source then means truncated data,
                // otherwise the loop tries again.
                if (!inflater.finished() && !inflater.needsDictionary()) {
                    if (source.exhausted()) {
                        throw new EOFException("source exhausted prematurely");
                    }
                    continue;
                }
                // A finished stream, or one that needs a dictionary, reports end of data with -1.
                return -1L;
            }
            throw new IllegalStateException("closed");
        } catch (Throwable thrown) {
            // Every throwable, checked ones such as EOFException included, is rethrown unchanged
            // because read declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
