/*
 * Holds a head Segment, a long size and a writableSegment lookup.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Buffer {
    public Segment head;
    public long size;
    public Segment writableSegment(int a0) { return null; }
}
