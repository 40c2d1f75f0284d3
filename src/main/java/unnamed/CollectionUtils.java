/*
 * Both static helpers return at once: containsElement gives null, and throwIndexOverflow throws
 * nothing.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class CollectionUtils {
    public static Object containsElement(Iterable a0, Object a1) { return null; }
    public static void throwIndexOverflow() { }
}
