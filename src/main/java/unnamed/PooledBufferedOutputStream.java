/*
 * Buffered output stream whose buffer is borrowed from a ByteArrayPool and given back on close.
 * Bytes collect in the buffer and reach the wrapped stream when it fills, on flush, or on close. A
 * write at least a buffer long, made while the buffer is empty, goes straight through.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    public final ByteArrayPool pool;
    public final OutputStream out;
    public byte[] buffer;
    /**
     * Number of buffered bytes not yet written; it is reset to 0 whenever the buffer is written
     * out.
     */
    public int count;

    public PooledBufferedOutputStream(FileOutputStream outputStream, ByteArrayPool byteArrayPool) {
        this.out = outputStream;
        this.pool = byteArrayPool;
        // The write paths use the array's actual length, not 65536, so they follow whatever size
        // the pool returns.
        this.buffer = (byte[]) byteArrayPool.get(65536, byte[].class);
    }

    @Override
    public final void close() throws IOException {
        OutputStream outputStream = this.out;
        try {
            // Pending bytes are flushed first, and the wrapped stream is closed even if flushing
            // throws.
            flush();
        } finally {
            outputStream.close();
        }
        byte[] buf = this.buffer;
        if (buf != null) {
            this.pool.put(buf);
            // Clearing the field keeps a second close from returning the same array to the pool
            // twice.
            this.buffer = null;
        }
    }

    @Override
    public final void flush() throws IOException {
        int pending = this.count;
        OutputStream outputStream = this.out;
        if (pending > 0) {
            outputStream.write(this.buffer, 0, pending);
            this.count = 0;
        }
        outputStream.flush();
    }

    @Override
    public final void write(int i) throws IOException {
        byte[] buf = this.buffer;
        int position = this.count;
        int next = position + 1;
        this.count = next;
        buf[position] = (byte) i;
        // Writes out only when this byte fills the buffer exactly.
        if (next != buf.length || next <= 0) {
            return;
        }
        this.out.write(buf, 0, next);
        this.count = 0;
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        int written = 0;
        do {
            int remaining = length - written;
            int start = offset + written;
            int pending = this.count;
            OutputStream outputStream = this.out;
            // Large writes with an empty buffer bypass the buffer entirely
            if (pending == 0 && remaining >= this.buffer.length) {
                outputStream.write(bytes, start, remaining);
                return;
            }
            // Example: a 65536-byte buffer holds 65000 bytes and 1000 more are written. 536 bytes
            // fill the buffer and it is written out; the remaining 464 are then copied in, leaving
            // count at 464.
            int min = Math.min(remaining, this.buffer.length - pending);
            System.arraycopy(bytes, start, this.buffer, this.count, min);
            int newCount = this.count + min;
            this.count = newCount;
            written += min;
            byte[] buf = this.buffer;
            if (newCount == buf.length && newCount > 0) {
                outputStream.write(buf, 0, newCount);
                this.count = 0;
            }
        } while (written < length);
    }
}
