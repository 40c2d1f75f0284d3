/*
 * Offers a single static method, recycle, that accepts one Segment.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class SegmentPool {
    public static void recycle(Segment a0) { }
}
