/*
 * Declares decode from a stream image reader with options and callbacks, beside byte-array pool
 * and parser fields.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Downsampler {
    public Object byteArrayPool;
    public Object parsers;
    public Resource decode(StreamImageReader a0, int a1, int a2, DecodeOptions a3, DecodeCallbacks a4) { return null; }
}
