/*
 * A single static EMPTY_SEGMENT slot, null until something assigns it.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ChannelSegments {
    public static ChannelSegment EMPTY_SEGMENT;
}
