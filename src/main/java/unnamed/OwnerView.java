/*
 * An owner view that hands out its SnapshotObserver.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class OwnerView {
    public SnapshotObserver getSnapshotObserver() { return null; }
}
