package unnamed;

/** Library internal; only the members its callers use. */
public class Bounds2 {
    public int endPadding;
    public int size;
    public int startPadding;
}
