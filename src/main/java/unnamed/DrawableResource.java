package unnamed;

/** Library internal; only the members its callers use. */
public class DrawableResource implements hM {
    public Object get() { return null; }
}
