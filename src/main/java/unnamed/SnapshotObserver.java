/*
 * Offers observeReads, which takes a Coordinator, an Object and a ScopedLambda.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class SnapshotObserver {
    public void observeReads(Coordinator a0, Object a1, ScopedLambda a2) { }
}
