/*
 * Holds static FLAGS and UNSPECIFIED values, plus width and height getters that each take a long.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class SizeUtils {
    public static int FLAGS;
    public static long UNSPECIFIED;
    public static float getHeight(long a0) { return 0; }
    public static float getWidth(long a0) { return 0; }
}
