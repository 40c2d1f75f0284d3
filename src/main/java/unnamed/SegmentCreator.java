/*
 * Provides a single shared two-argument function that makes a new ChannelSegment with a given id,
 * linked after a previous segment and belonging to that segment's channel.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SegmentCreator extends FunctionReferenceBase implements Function2 {

    public static final SegmentCreator CREATE_SEGMENT = new SegmentCreator(2, ChannelSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the new segment's id as any Number. The second is the previous
        // segment and must be non-null, since its channel is read.
        long longValue = ((Number) obj).longValue();
        ChannelSegment previous = (ChannelSegment) obj2;
        // Touches the holder class so its static state is initialised
        ChannelSegment emptySegment = ChannelSegments.EMPTY_SEGMENT;
        // The new segment takes the channel from the previous segment, so a chain of segments
        // always shares one channel.
        return new ChannelSegment(longValue, previous, previous.channel, 0);
    }

    public SegmentCreator(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
