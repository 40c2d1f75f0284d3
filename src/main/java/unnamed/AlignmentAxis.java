/*
 * Holds a size and its start and end padding as public integers.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class AlignmentAxis {
    public int endPadding;
    public int size;
    public int startPadding;
}
