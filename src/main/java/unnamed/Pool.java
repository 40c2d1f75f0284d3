/*
 * Stub with a static key and a constructor that ignores its argument.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Pool {
    public static ContextKey KEY;
    public Pool(int a0) {}
}
