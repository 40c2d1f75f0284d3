/*
 * Tracks a long size and reads a ByteSequence of a given length.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class SegmentBuffer {
    public long size;
    public ByteSequence readByteString(long a0) { return null; }
}
