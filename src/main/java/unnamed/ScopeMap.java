/*
 * Holds current scope, token and ReadSet fields, an IndexedArrayMap of scope reads, and a
 * four-argument recordRead.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ScopeMap {
    public ReadSet currentReads;
    public Object currentScope;
    public int currentToken;
    public IndexedArrayMap scopeReads;
    public void recordRead(Object a0, int a1, Object a2, ReadSet a3) { }
}
