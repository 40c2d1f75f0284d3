/*
 * Map-like class with a public size and index-based access through keyAt, valueAt, setValueAt and
 * removeAt, plus a set that takes a ReadSet.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class IndexedArrayMap {
    public int size;
    public Object keyAt(int a0) { return null; }
    public void removeAt(int a0) { }
    public void set(Object a0, ReadSet a1) { }
    public Object setValueAt(int a0, Object a1) { return null; }
    public Object valueAt(int a0) { return null; }
}
