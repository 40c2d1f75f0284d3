/*
 * Declares reading up to byteCount bytes into a Buffer, closing, and a Timeout, each with a
 * default body.
 */
package unnamed;

import java.io.IOException;

/** Library internal; only the members its callers use. */
public interface Source {
    default void close() throws IOException { }
    default long read(Buffer sink, long byteCount) { return 0; }
    default Timeout timeout() { return null; }
}
