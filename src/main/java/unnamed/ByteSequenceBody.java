/*
 * Its constructor takes a ContentType and a ByteSequence.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ByteSequenceBody {
    public ByteSequenceBody(ContentType a0, ByteSequence a1) {}
}
