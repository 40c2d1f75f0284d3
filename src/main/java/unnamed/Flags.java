package unnamed;

/** Library internal; only the members its callers use. */
public class Flags {
    public static int DEFAULT;
}
