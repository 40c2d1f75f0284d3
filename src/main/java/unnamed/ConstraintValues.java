/*
 * Each static min or max accessor takes a long and returns zero for any value.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ConstraintValues {
    public static int maxHeight(long a0) { return 0; }
    public static int maxWidth(long a0) { return 0; }
    public static int minHeight(long a0) { return 0; }
    public static int minWidth(long a0) { return 0; }
}
