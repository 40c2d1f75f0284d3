/*
 * Base for read-only lists. Every mutating List method throws UnsupportedOperationException.
 * Equality, hashing and search are built on size and iteration; iterator returns an IndexIterator
 * starting at 0, listIterator returns a ReadOnlyListIterator, and subList returns a SubListView
 * over this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Equal to any List of the same size whose elements match pairwise under Checks.areEqual in
     * iteration order; the other list's concrete class does not matter.
     */
    @Override
    public final boolean equals(Object other) {
        boolean nextOk = true;
        if (other == this) return true;
        if (!(other instanceof List)) return false;
        Collection o = (Collection) other;
        Checks.checkParameterNotNull(o, "other");
        if (size() != o.size()) {
            return false;
        } else {
            Iterator otherIterator = o.iterator();
            Iterator thisIterator = this.iterator();

            // The loop returns true when this list runs out with every pair matched; the first
            // mismatch exits the loop and the method returns false.
            do {
                if (!thisIterator.hasNext()) {
                    return nextOk;
                }
            } while (Checks.areEqual(thisIterator.next(), otherIterator.next()));

            nextOk = false;
        }

        return nextOk;
    }

    /**
     * Follows the List contract formula: start at 1 and, for each element, multiply by 31 and add
     * its hash, counting null as 0. For example, [a, null] hashes to (31 + h(a)) * 31.
     */
    @Override
    public final int hashCode() {
        Iterator iterator = this.iterator();
        int hashCode = 1;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            hashCode = hashCode * 31 + (element != null ? element.hashCode() : 0);
        }
        return hashCode;
    }

    @Override
    public int indexOf(Object element) {
        int index = 0;

        for (Iterator iterator = this.iterator(); iterator.hasNext(); ++index) {
            Object item = iterator.next();
            if (Checks.areEqual(item, element)) return index;
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return new IndexIterator(0, this);
    }

    /**
     * Walks backward from the end; after previous() returns a match, nextIndex() gives that
     * element's position.
     */
    @Override
    public int lastIndexOf(Object element) {
        ListIterator iterator = this.listIterator(this.size());
        while (iterator.hasPrevious()) {
            if (Checks.areEqual(iterator.previous(), element)) {
                return iterator.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        return new SubListView(this, fromIndex, toIndex);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

}
