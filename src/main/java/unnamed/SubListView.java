/*
 * An AbstractList over a ReadOnlyList, built with two ints and overriding get and size.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class SubListView extends java.util.AbstractList {
    public SubListView(ReadOnlyList a0, int a1, int a2) {}
    public Object get(int index) { return null; }
    public int size() { return 0; }
}
