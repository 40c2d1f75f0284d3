/*
 * Stub whose coerceIn ignores its arguments and returns 0.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Ranges {
    public static int coerceIn(Object a0, Object a1, Object a2) { return 0; }
}
