package unnamed;

/** Library internal; only the members its callers use. */
public class Insets2 {
    public int bottom;
    public int left;
    public int right;
    public int top;
}
