/*
 * isLookaheadRoot answers false for any argument.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class LayoutNodes {
    public static boolean isLookaheadRoot(Object a0) { return false; }
}
