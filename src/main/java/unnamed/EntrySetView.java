/*
 * Entry-set view over an AsMapView of a collection multimap: reads go to the view's submap, while
 * removal edits the multimap's backing map and keeps its totalSize count in step. Iteration is
 * handed to AsMapEntryIterator. Bulk removeAll and retainAll first try the base set's versions and
 * fall back to per-element work when those throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySetView extends SafeAbstractSet {
    public final AsMapView map;

    public EntrySetView(AsMapView asMap) {
        super();
        this.map = asMap;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // A lookup that the backing collection rejects with ClassCastException or
        // NullPointerException counts as not present rather than failing.
        Collection entries = this.map.submap.entrySet();
        entries.getClass();
        try {
            return entries.contains(obj);
        } catch (ClassCastException unused) {
            return false;
        } catch (NullPointerException unused2) {
            return false;
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new AsMapEntryIterator(this.map);
    }

    @Override
    public final boolean remove(Object obj) {
        // Once contains succeeds the object is treated as a Map.Entry, and its key is removed from
        // the multimap's own map.
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Objects.requireNonNull(entry);
        CollectionMultimap multimap = this.map.multimap;
        Object entryKey = entry.getKey();
        Map map = multimap.map;
        map.getClass();
        try {
            obj = map.remove(entryKey);
        } catch (ClassCastException unused) {
            obj = null;
        } catch (NullPointerException unused2) {
            obj = null;
        }
        // The removed value collection is cleared and its size subtracted from totalSize; e.g.
        // removing a key that held 3 values lowers totalSize by 3.
        Collection collection = (Collection) obj;
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            multimap.totalSize -= size;
        }
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            // getClass() throws NullPointerException for a null argument before any work starts.
            collection.getClass();
            return super.removeAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Fallback removes each element one at a time, returning true if any removal took
            // effect.
            Iterator it = collection.iterator();
            boolean changed = false;
            while (it.hasNext()) {
                changed |= remove(it.next());
            }
            return changed;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            collection.getClass();
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            int size = collection.size();
            // Capacity that holds the expected number of keys without rehashing
            if (size < 3) {
                CollectionChecks.checkNonNegative(size, "expectedSize");
                size++;
            } else if (size < 1073741824) {
                size = (int) Math.ceil(size / 0.75);
            } else {
                size = Integer.MAX_VALUE;
            }
            HashSet newHashSetWithExpectedSize = new HashSet(size);
            for (Object obj : collection) {
                // Keys are gathered only from elements that are present entries; retainAll on the
                // key set then drops every other key.
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    newHashSetWithExpectedSize.add(((Map.Entry) obj).getKey());
                }
            }
            return this.map.keySet().retainAll(newHashSetWithExpectedSize);
        }
    }

    @Override
    public final int size() {
        // Size counts the submap's keys, not the values held in their collections.
        return this.map.submap.size();
    }
}
