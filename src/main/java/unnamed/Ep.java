package unnamed;

/** Library internal; only the members its callers use. */
public class Ep implements Resource {
    public Object get() { return null; }
}
