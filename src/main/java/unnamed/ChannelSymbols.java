package unnamed;

/** Library internal; only the members its callers use. */
public class ChannelSymbols {
    public static Marker2 CLOSED;
    public static Marker2 FAILED;
    public static Marker2 NO_VALUE;
    public static long SEGMENT_SIZE;
    public static Marker2 SUSPEND;
    public static Marker2 SUSPEND_NO_WAITER;
}
