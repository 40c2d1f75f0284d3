/*
 * An iterator over an AsMapView that reports no elements: hasNext is false and next throws
 * NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Library internal; only the members its callers use. */
public class AsMapEntryIterator implements java.util.Iterator {
    public AsMapEntryIterator(AsMapView a0) {}
    public boolean hasNext() { return false; }
    public Object next() { throw new java.util.NoSuchElementException(); }
}
