/*
 * Holds a public channel field; the constructor keeps none of its arguments.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ChannelSegment {
    public Object channel;
    public ChannelSegment(long a0, ChannelSegment a1, Object a2, int a3) {}
}
