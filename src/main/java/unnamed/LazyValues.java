/*
 * The static create takes an indexed function and does nothing.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class LazyValues {
    public static void create(IndexedFunction a0) { }
}
