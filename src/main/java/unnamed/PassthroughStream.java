/*
 * Wraps a stream object, with a shared static pool and a release call.
 */
package unnamed;

import java.util.ArrayDeque;

/** Library internal; only the members its callers use. */
public class PassthroughStream {
    public Object stream;
    public static ArrayDeque pool;
    public void release() { }
}
