/*
 * Growable array-backed list: elements is the storage and size counts the live prefix. Insertions
 * call ensureCapacity first, then shift the tail right with ArrayCopier.copyRange to open a gap
 * before filling it. clear, removeAt and removeRange shift left as needed and null the slots past
 * the new size, so removed objects are not retained. asList lazily creates one ElementsView over
 * this list and caches it for later calls.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList implements RandomAccess {
    /**
     * Its length is the capacity and may exceed size; on growth it is replaced by a larger copy.
     */
    public Object[] elements;
    public int size;
    public ElementsView view;

    /**
     * The given array becomes the storage with size zero; even a zero-length array works because
     * ensureCapacity grows to at least the needed capacity.
     */
    public ObjectArrayList(final Object[] elements) {
        this.elements = elements;
    }

    public final void add(final Object element) {
        this.ensureCapacity(this.size + 1);
        final Object[] elements = this.elements;
        final int size = this.size;
        elements[size] = element;
        this.size = size + 1;
    }

    public final List asList() {
        ElementsView view;
        if ((view = this.view) == null) {
            view = new ElementsView(this);
            this.view = view;
        }
        return (List)view;
    }

    public final void clear() {
        final Object[] elements = this.elements;
        final int last = this.size - 1;
        // An empty list returns at once; otherwise slots are nulled from size-1 down to 0.
        if (last < 0) {
            return;
        }
        int i = last;
        while (true) {
            elements[i] = null;
            if (i == 0) {
                break;
            }
            --i;
        }
        this.size = 0;
    }

    public final boolean contains(final Object element) {
        final int size = this.size;
        boolean found = false;
        final int last = size - 1;
        if (last >= 0) {
            int i = 0;
            // Scans from index 0 with Checks.areEqual and stops at the first match; an empty list
            // returns false without reading the array.
            while (!Checks.areEqual(this.elements[i], element)) {
                if (i == last) {
                    return found;
                }
                ++i;
            }
            found = true;
        }
        return found;
    }

    public final void ensureCapacity(final int capacity) {
        if (this.elements.length < capacity) {
            // Grows to the larger of the request and double the current length: length 4 needing 5
            // becomes 8, while length 4 needing 20 becomes 20.
            final Object[] copy = Arrays.copyOf(this.elements, Math.max(capacity, this.elements.length * 2));
            Checks.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            this.elements = copy;
        }
    }

    public final void insert(final int index, final Object element) {
        this.ensureCapacity(this.size + 1);
        final Object[] elements = this.elements;
        if (index != this.size) {
            // Moves slots index..size-1 one place right to open slot index; appending at index ==
            // size needs no shift.
            ArrayCopier.copyRange(index + 1, index, this.size, elements, elements);
        }
        elements[index] = element;
        ++this.size;
    }

    public final boolean insertAll(final int index, final Collection collection) {
        final boolean empty = collection.isEmpty();
        if (empty) {
            return false;
        }
        this.ensureCapacity(this.size + collection.size());
        final Object[] elements = this.elements;
        if (index != this.size) {
            // The tail moves right by the collection's size: with size 5, index 2 and three items,
            // slots 2-4 move to 5-7 and the items then fill 2-4.
            ArrayCopier.copyRange(collection.size() + index, index, this.size, elements, elements);
        }
        final Iterator iterator = collection.iterator();
        int offset = 0;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final int nextOffset = offset + 1;
            if (offset < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            elements[offset + index] = next;
            offset = nextOffset;
        }
        // Size grows by collection.size(), so the iterator must yield exactly that many elements.
        this.size += collection.size();
        return true;
    }

    public final void insertList(final int index, final ObjectArrayList list) {
        final int size = list.size;
        if ((size == 0)) {
            return;
        }
        this.ensureCapacity(this.size + size);
        final Object[] elements = this.elements;
        if (index != this.size) {
            ArrayCopier.copyRange(list.size + index, index, this.size, elements, elements);
        }
        final Object[] elements2 = list.elements;
        // Copies the source's slots 0..list.size-1 into the opened gap starting at index.
        ArrayCopier.copyRange(index, 0, list.size, elements2, elements);
        this.size += list.size;
    }

    public final boolean isNotEmpty() {
        return this.size != 0;
    }

    public final Object removeAt(final int index) {
        final Object[] elements = this.elements;
        final Object removed = elements[index];
        // Removing the last element needs no shift; otherwise slots index+1..size-1 slide left by
        // one before the old last slot is nulled.
        if (index != this.size - 1) {
            ArrayCopier.copyRange(index, index + 1, this.size, elements, elements);
        }
        final Object[] elements2 = this.elements;
        final int size = this.size - 1;
        this.size = size;
        elements2[size] = null;
        return removed;
    }

    public final void removeRange(final int fromIndex, final int toIndex) {
        if (toIndex > fromIndex) {
            // When toIndex equals size, nothing follows the range, so there is nothing to shift.
            if (toIndex < this.size) {
                final Object[] elements = this.elements;
                ArrayCopier.copyRange(fromIndex, toIndex, this.size, elements, elements);
            }
            // With size 10 and range 3..6, slots 6-9 move to 3-6, newSize is 7, and slots 7-9 are
            // nulled; an empty or reversed range changes nothing.
            final int newSize = this.size - (toIndex - fromIndex);
            final int last = this.size - 1;
            if (newSize <= last) {
                int i = newSize;
                while (true) {
                    this.elements[i] = null;
                    if (i == last) {
                        break;
                    }
                    ++i;
                }
            }
            this.size = newSize;
        }
    }
}
