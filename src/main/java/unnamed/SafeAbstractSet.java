/*
 * Exposes the query and removal half of the java.util.Set method set: lookup, iteration, size,
 * removal and clear. It has no add methods and is a plain class that implements no collection
 * interface.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/** Library internal; only the members its callers use. */
public class SafeAbstractSet {
    public void clear() { }
    public boolean contains(Object obj) { return false; }
    public boolean isEmpty() { return false; }
    public Iterator iterator() { return null; }
    public boolean remove(Object obj) { return false; }
    public boolean removeAll(Collection collection) { return false; }
    public boolean retainAll(Collection collection) { return false; }
    public int size() { return 0; }
}
