/*
 * Holds its entries and a lock object, both untyped, as public fields.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class TypefaceCache {
    public Object entries;
    public Object lock;
}
