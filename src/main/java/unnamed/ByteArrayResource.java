/*
 * A Listener built from a byte array.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ByteArrayResource implements Listener {
    public ByteArrayResource(byte[] a0) {}
}
