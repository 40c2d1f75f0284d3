/*
 * A ReversibleComparator built from another ReversibleComparator; compare takes two Objects and
 * returns an int.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ReverseComparator extends ReversibleComparator {
    public ReverseComparator(ReversibleComparator a0) {}
    public int compare(Object a, Object b) { return 0; }
}
