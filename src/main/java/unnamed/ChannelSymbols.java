/*
 * Static symbol slots and a segment size, left null and zero until something assigns them.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ChannelSymbols {
    public static ChannelSymbol CLOSED;
    public static ChannelSymbol FAILED;
    public static ChannelSymbol NO_VALUE;
    public static long SEGMENT_SIZE;
    public static ChannelSymbol SUSPEND;
    public static ChannelSymbol SUSPEND_NO_WAITER;
}
