/*
 * Reads big-endian unsigned values, skips and bulk reads straight from the wrapped InputStream,
 * and turns an early end of stream into ReaderException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** InputReader over a stream. */
public class StreamInputReader implements InputReader {
    public final InputStream is;

    public StreamInputReader(int markLimit, InputStream is) {
        this.is = is;
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // The high byte comes first, so bytes 0x12 then 0x34 give 0x1234; Java evaluates the left
        // readByte call first.
        return (readByte() << 8) | readByte();
    }

    @Override
    public short readByte() throws IOException {
        int b = is.read();
        if (b == -1) throw new ReaderException();
        return (short) b;
    }

    @Override
    public long skip(long count) throws IOException {
        return is.skip(count);
    }

    @Override
    public int read(byte[] buffer, int count) throws IOException {
        return is.read(buffer, 0, count);
    }
}
