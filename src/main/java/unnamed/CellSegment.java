/*
 * Adds a public id and an empty clearPrevious to SegmentBase.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class CellSegment extends SegmentBase {
    public long id;
    public void clearPrevious() { }
}
