/*
 * Visitor with a default cleanup that does nothing and rewindAndGet that returns null.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface Visitor {
    default void cleanup() { }
    default Object rewindAndGet() { return null; }
}
