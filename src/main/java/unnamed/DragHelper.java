/*
 * Declares continueSettling, the one member its callers use.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class DragHelper {
    public boolean continueSettling() { return false; }
}
