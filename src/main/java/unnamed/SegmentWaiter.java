/*
 * An interface whose one default method, cancelPending, does nothing unless an implementer
 * overrides it.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface SegmentWaiter {
    default void cancelPending(SegmentBase seg, int index) { }
}
