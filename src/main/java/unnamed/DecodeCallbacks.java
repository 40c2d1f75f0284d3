package unnamed;

/** Library internal; only the members its callers use. */
public class DecodeCallbacks {
    public DecodeCallbacks(nK a0, int a1, el a2) {}
}
