package unnamed;

/** Library internal; only the members its callers use. */
public class Di {
    public Object c;
    public Object d;
    public Resource a(StreamImageReader a0, int a1, int a2, DecodeOptions a3, DecodeCallbacks a4) { return null; }
}
