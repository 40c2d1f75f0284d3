/*
 * Stream reader stub: mark, reset and release do nothing, and release returns null.
 */
package unnamed;

import java.io.InputStream;

/** Library internal; only the members its callers use. */
public class Reader {
    public Reader(InputStream a0, ByteArrayPool a1) {}
    public void mark(int a0) { }
    public Object release() { return null; }
    public void reset() { }
}
