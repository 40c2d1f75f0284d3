/*
 * Four reading methods on a byte source; every one of them may throw IOException.
 */
package unnamed;

import java.io.IOException;

/** Reads big-endian values from image header bytes; ReaderException marks the end of input. */
public interface InputReader {
    int readUnsignedShort() throws IOException;

    short readByte() throws IOException;

    long skip(long count) throws IOException;

    int read(byte[] buffer, int count) throws IOException;
}
