/*
 * Carries a byte array with pos and limit indices, plus pop and a static two-Segment helper.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Segment {
    public byte[] data;
    public int limit;
    public int pos;
    public static Resource a(Segment a0, Segment a1) { return null; }
    public Segment pop() { return null; }
}
