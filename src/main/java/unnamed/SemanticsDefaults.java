package unnamed;

/** Library internal; only the members its callers use. */
public class SemanticsDefaults {
    public static int defaultFlag;
}
