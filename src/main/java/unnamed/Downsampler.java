package unnamed;

/** Library internal; only the members its callers use. */
public class Downsampler {
    public Object byteArrayPool;
    public Object parsers;
    public hM decode(l5 a0, int a1, int a2, pE a3, Lq a4) { return null; }
}
