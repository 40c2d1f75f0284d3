/*
 * A source interface with buffer, skip, exhaustion, timeout and close, all as default methods.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface BufferedSource {
    default Buffer buffer() { return null; }
    default void close() { }
    default boolean exhausted() { return false; }
    default void skip(long a0) { }
    default Timeout timeout() { return null; }
}
