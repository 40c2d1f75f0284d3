/*
 * Comparator base whose reversedOrder wraps this comparator in a new ReverseComparator.
 */
package unnamed;

import java.util.Comparator;

public abstract class ReversibleComparator implements Comparator
{
    public ReversibleComparator reversedOrder() {
        return new ReverseComparator(this);
    }
}
