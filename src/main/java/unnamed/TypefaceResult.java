/*
 * Pairs an untyped value with a flag that says whether it may be cached.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class TypefaceResult {
    public boolean cacheable;
    public Object value;
}
