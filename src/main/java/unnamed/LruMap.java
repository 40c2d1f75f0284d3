/*
 * Declares get, put and remove keyed by FontRequest, with put taking a TypefaceResult.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class LruMap {
    public Object get(FontRequest a0) { return null; }
    public void put(FontRequest a0, TypefaceResult a1) { }
    public Object remove(FontRequest a0) { return null; }
}
