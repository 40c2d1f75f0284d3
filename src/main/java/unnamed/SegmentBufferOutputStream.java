/*
 * An OutputStream built on a SegmentBuffer that overrides only the single-byte write.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class SegmentBufferOutputStream extends java.io.OutputStream {
    public SegmentBufferOutputStream(SegmentBuffer a0) {}
    @Override public void write(int b) {}
}
