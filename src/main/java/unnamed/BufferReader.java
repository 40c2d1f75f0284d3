/*
 * Reads unsigned bytes and shorts one after another from a ByteBuffer, moving its position
 * forward. getShort instead reads at an absolute index and leaves the position where it is.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** InputReader over a big-endian byte buffer, also read at absolute offsets with getShort. */
public class BufferReader implements InputReader {
    public final ByteBuffer buffer;

    public BufferReader(ByteBuffer buffer, int unused) {
        this.buffer = buffer;
        // Sets the order on the passed buffer object itself, so anyone else holding that buffer
        // also reads big-endian.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public BufferReader(byte[] data, int length) {
        // Wraps only the first length bytes of data and shares the array instead of copying it.
        this(ByteBuffer.wrap(data, 0, length), 0);
    }

    public short getShort(int offset) {
        // Bounds are measured against remaining, not limit. For example, with remaining at 10,
        // offsets up to 8 are accepted; past that -1 is returned, which looks the same as a stored
        // 0xFFFF.
        return buffer.remaining() - offset >= 2 ? buffer.getShort(offset) : -1;
    }

    @Override
    public int readUnsignedShort() throws ReaderException {
        // Big-endian pair: bytes 0x12 then 0x34 give 0x1234. If the second byte is missing, it
        // throws after the first has been consumed.
        return (readByte() << 8) | readByte();
    }

    @Override
    public short readByte() throws ReaderException {
        if (buffer.remaining() < 1) throw new ReaderException();
        // Masking makes the byte unsigned, in the range 0 to 255.
        return (short) (buffer.get() & 0xFF);
    }

    @Override
    public long skip(long count) {
        int n = (int) Math.min(buffer.remaining(), count);
        buffer.position(buffer.position() + n);
        return n;
    }

    @Override
    public int read(byte[] out, int count) {
        int n = Math.min(count, buffer.remaining());
        // Returns -1 at end of data, and also when count is 0.
        if (n == 0) return -1;
        buffer.get(out, 0, n);
        return n;
    }
}
