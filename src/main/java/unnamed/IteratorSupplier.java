/*
 * Its constructor accepts an int and an iterator and keeps neither.
 */
package unnamed;

import java.util.Iterator;

/** Library internal; only the members its callers use. */
public class IteratorSupplier {
    public IteratorSupplier(int a0, Iterator a1) {}
}
