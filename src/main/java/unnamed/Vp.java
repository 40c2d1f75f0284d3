package unnamed;

/** Library internal; only the members its callers use. */
public class Vp {
    public static void o(RequestKey a0, String a1) { }
}
