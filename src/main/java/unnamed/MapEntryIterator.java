/*
 * Iterator over an IndexedArrayMap that is also the Map.Entry it returns: next advances
 * currentIndex and returns this same object, so the entry reads whatever slot is current.
 * entryValid gates every entry method; next sets it and remove clears it. remove deletes the
 * current slot and lowers both currentIndex and lastIndex by one, so the next call returns the
 * same index with one fewer slot to go.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class MapEntryIterator implements Iterator, Map.Entry {
    public boolean entryValid;
    public final IndexedArrayMap map;
    public int lastIndex;
    public int currentIndex;

    public MapEntryIterator(IndexedArrayMap indexedMap) {
        this.map = indexedMap;
        // lastIndex is taken from the map's size once; e.g. size 3 gives 2, and only removals made
        // through this iterator adjust it.
        this.lastIndex = indexedMap.size - 1;
        // Starting at -1 makes the first next land on index 0.
        this.currentIndex = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!this.entryValid) {
            // Entry methods throw until next has been called, and again after remove.
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry key = (Map.Entry) obj;
        return Checks.areEqual(key.getKey(), this.map.keyAt(this.currentIndex)) && Checks.areEqual(key.getValue(), this.map.valueAt(this.currentIndex));
    }

    @Override
    public final Object getKey() {
        if (!this.entryValid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.map.keyAt(this.currentIndex);
    }

    @Override
    public final Object getValue() {
        if (!this.entryValid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.map.valueAt(this.currentIndex);
    }

    @Override
    public final boolean hasNext() {
        // For an empty map lastIndex is -1, so hasNext is false at once.
        return this.currentIndex < this.lastIndex;
    }

    @Override
    public final int hashCode() {
        int keyHash;
        int valueHash;
        if (!this.entryValid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        Object key = this.map.keyAt(this.currentIndex);
        Object value = this.map.valueAt(this.currentIndex);
        if (key == null) {
            keyHash = 0;
        } else {
            keyHash = key.hashCode();
        }
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }
        // Follows the Map.Entry hash rule: key hash XOR value hash, with null counting as 0.
        return keyHash ^ valueHash;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.currentIndex++;
        this.entryValid = true;
        return this;
    }

    @Override
    public final void remove() {
        if (!this.entryValid) {
            throw new IllegalStateException();
        }
        // E.g. removing at index 2 sets currentIndex to 1, so the next call returns index 2 again.
        this.map.removeAt(this.currentIndex);
        this.currentIndex--;
        this.lastIndex--;
        // Cleared so that a second remove without a call to next throws.
        this.entryValid = false;
    }

    @Override
    public final Object setValue(Object obj) {
        if (!this.entryValid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.map.setValueAt(this.currentIndex, obj);
    }

    @Override
    public final String toString() {
        // Built from getKey and getValue, so it throws the same IllegalStateException when no
        // entry is current.
        return getKey() + "=" + getValue();
    }
}
