/*
 * Iterator built from an int and a ReadOnlyList; hasNext returns false and next throws
 * NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Library internal; only the members its callers use. */
public class IndexIterator implements java.util.Iterator {
    public IndexIterator(int a0, ReadOnlyList a1) {}
    public boolean hasNext() { return false; }
    public Object next() { throw new java.util.NoSuchElementException(); }
}
