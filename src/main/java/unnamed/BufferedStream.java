/*
 * A FilterInputStream over a stream that also takes an array pool and offers a release call.
 */
package unnamed;

import java.io.InputStream;

/** Library internal; only the members its callers use. */
public class BufferedStream extends java.io.FilterInputStream {
    public void release() { }
    public BufferedStream(InputStream in, ByteArrayPool arrayPool) { super(in); }
}
