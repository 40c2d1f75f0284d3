package unnamed;

/** Library internal; only the members its callers use. */
public class Equality {
    public static boolean areEqual(Object a0, Object a1) { return false; }
}
