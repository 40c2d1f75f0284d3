/*
 * Interface whose defaults make get return null and recycle do nothing.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface Listener {
    default Object get() { return null; }
    default void recycle() { }
}
