package unnamed;

/** Library internal; only the members its callers use. */
public class Lq {
    public Lq(BufferedStream a0, int a1, PassthroughStream a2) {}
}
