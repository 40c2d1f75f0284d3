/*
 * Reads a response body whose length is known in advance, counting bytesRemaining down as bytes
 * arrive from the parent source and returning -1 once it reaches zero. responseBodyComplete is
 * called when the count hits zero, at construction for an empty body, on an early end of stream,
 * and on a close that cannot discard the rest. The last two also call noNewExchanges on the
 * codec's connection.
 */
package unnamed;

import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class FixedLengthSource extends ResponseBodySource {
    public long bytesRemaining;
    public final Http1StreamCodec streamAllocation;

    public FixedLengthSource(Http1StreamCodec streamAllocation, long length) {
        super(streamAllocation);
        this.streamAllocation = streamAllocation;
        this.bytesRemaining = length;
        // An empty body is finished at once, so the first read returns -1 without touching the
        // stream.
        if (this.bytesRemaining == 0L) {
            this.responseBodyComplete();
        }

    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            long remaining = this.bytesRemaining;
            if (remaining == 0L) {
                return -1L;
            }
            // Each read is capped at the count asked for and at what is left, so it never consumes
            // bytes past this body.
            long read = super.read(sink, Math.min(remaining, byteCount));
            // A -1 while bytes are still owed means the peer sent fewer bytes than declared, which
            // is reported as a ProtocolException.
            if (read == -1L) {
                ((HttpConnection) this.streamAllocation.connection).noNewExchanges();
                ProtocolException exception = new ProtocolException("unexpected end of stream");
                this.responseBodyComplete();
                throw exception;
            }
            // For example, with 100 remaining and 8192 asked for, up to 100 are requested; if 60
            // arrive, 40 remain and the body is not yet complete.
            if ((this.bytesRemaining -= read) == 0L) {
                this.responseBodyComplete();
            }
            return read;
        } catch (Throwable thrown) {
            // Checked exceptions from the underlying read pass through unchanged even though read
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        if (!this.closed) {
            // Leftover bytes are discarded through TimeoutHelper; only when that fails is the
            // connection flagged and the body completed.
            if (this.bytesRemaining != 0L) {
                if (!TimeoutHelper.discard(this, TimeUnit.MILLISECONDS)) {
                    ((HttpConnection) this.streamAllocation.connection).noNewExchanges();
                    this.responseBodyComplete();
                }
            }

            this.closed = true;
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
