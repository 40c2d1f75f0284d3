package unnamed;

/** Library internal; only the members its callers use. */
public class qy {
    public qy(PassthroughStream a0) {}
}
