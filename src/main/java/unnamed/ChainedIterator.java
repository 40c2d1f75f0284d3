/*
 * The constructor keeps nothing from its MultiIterable; hasNext always answers false and next
 * always throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Library internal; only the members its callers use. */
public class ChainedIterator implements java.util.Iterator {
    public ChainedIterator(MultiIterable a0) {}
    public boolean hasNext() { return false; }
    public Object next() { throw new java.util.NoSuchElementException(); }
}
