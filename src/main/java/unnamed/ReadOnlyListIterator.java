/*
 * List iterator over a ReadOnlyList that refuses every change and never moves backwards.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Library internal; only the members its callers use. */
public class ReadOnlyListIterator extends IndexIterator implements java.util.ListIterator {
    public ReadOnlyListIterator(ReadOnlyList list, int index) { super(index, list); }
    public boolean hasPrevious() { return false; }
    public Object previous() { throw new java.util.NoSuchElementException(); }
    public int nextIndex() { return 0; }
    /**
     * nextIndex is always 0 and previousIndex always -1, whatever index was given.
     */
    public int previousIndex() { return -1; }
    /**
     * All three mutators throw UnsupportedOperationException.
     */
    public void remove() { throw new UnsupportedOperationException(); }
    public void set(Object o) { throw new UnsupportedOperationException(); }
    public void add(Object o) { throw new UnsupportedOperationException(); }
}
