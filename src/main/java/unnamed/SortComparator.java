/*
 * One comparator whose kind picks among ten orderings of unrelated types; each case casts both
 * arguments to its own type, so the wrong type throws ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.common.collect.ComparisonChain;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {

        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                PropertyNode node1 = (PropertyNode) o1;
                PropertyNode node2 = (PropertyNode) o2;
                PropertyMap properties = node1.getProperties();
                PropertyKey key = NodeProperties.SORT_ORDER;
                Object fo = properties.values.get(key);
                // Kind 0: a node without a sort-order property counts as 0, so a missing value
                // sorts before 1.5.
                if (fo == null) {
                    fo = Float.valueOf(0.0f);
                }
                float f1 = ((Number) fo).floatValue();
                Object fo2 = node2.getProperties().values.get(key);
                if (fo2 == null) {
                    fo2 = Float.valueOf(0.0f);
                }
                float f2 = ((Number) fo2).floatValue();
                return Float.compare(f1, f2);
            }
            case 1:
                Format a = (Format) o1;
                Format b = (Format) o2;
                // Kind 1: higher bitrate first; e.g. a at 500 and b at 300 gives -200, putting a
                // first.
                return b.bitrate - a.bitrate;
            case 2:
                BaseUrl baseUrl1 = (BaseUrl) o1;
                BaseUrl baseUrl2 = (BaseUrl) o2;
                // Kind 2: lower priority first, with ties broken by serviceLocation string order.
                return baseUrl1.priority != baseUrl2.priority ? Integer.compare(baseUrl1.priority, baseUrl2.priority) : baseUrl1.serviceLocation.compareTo(baseUrl2.serviceLocation);
            case 3:
                IndexedItem lhs = (IndexedItem) o1;
                IndexedItem rhs = (IndexedItem) o2;
                // Kind 3: ascending index.
                return Checks.compare(lhs.index, rhs.index);
            case 4:
                Integer int1 = (Integer) o1;
                // Kind 4: Format.NO_VALUE sorts before every other value, and the rest go in
                // ascending order by subtraction.
                return int1 == Format.NO_VALUE ? ((Integer) o2 == Format.NO_VALUE ? 0 : -1) : ((Integer) o2 == Format.NO_VALUE ? 1 : int1 - (Integer) o2);
            case 5:
                Integer int2 = (Integer) o1;
                // Kind 5 treats every pair as equal, so a stable sort keeps the input order.
                return 0;
            case 6:
                byte[] bytes1 = (byte[]) o1;
                byte[] bytes2 = (byte[]) o2;
                // Kind 6: shorter arrays first; equal lengths compare byte by byte as signed
                // values, so -1 sorts before 1.
                if (bytes1.length != bytes2.length) {
                    return bytes1.length - bytes2.length;
                }
                for (int i = 0; i < bytes1.length; i++) {
                    byte b1 = bytes1[i];
                    byte b2 = bytes2[i];
                    if (b1 != b2) {
                        return b1 - b2;
                    }
                }
                return 0;
            case 7: {
                DrawNode node1 = (DrawNode) o1;
                DrawNode node2 = (DrawNode) o2;
                float f1 = node1.chain.outer.zIndex;
                float f2 = node2.chain.outer.zIndex;
                // Kind 7: by zIndex, with equal values ordered by placeOrder.
                if (f1 == f2) {
                    return Checks.compare(node1.placeOrder(), node2.placeOrder());
                }
                return Float.compare(f1, f2);
            }
            case 8:
                CacheSpan cacheSpan1 = (CacheSpan) o1;
                CacheSpan cacheSpan2 = (CacheSpan) o2;
                // Kind 8: older lastTouchTimestamp first; equal stamps fall back to CacheSpan's
                // own compareTo.
                return cacheSpan1.lastTouchTimestamp == cacheSpan2.lastTouchTimestamp ? cacheSpan1.compareTo(cacheSpan2) : (cacheSpan1.lastTouchTimestamp < cacheSpan2.lastTouchTimestamp ? -1 : 1);
            default:
                SlowMotionData.Segment segment1 = (SlowMotionData.Segment) o1;
                // Default: by start time, then end time, then speed divisor.
                return ComparisonChain.start().compare(segment1.startTimeMs, ((SlowMotionData.Segment) o2).startTimeMs).compare(segment1.endTimeMs, ((SlowMotionData.Segment) o2).endTimeMs).compare(segment1.speedDivisor, ((SlowMotionData.Segment) o2).speedDivisor).result();
        }
    }
}
