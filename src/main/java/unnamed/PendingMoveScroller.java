/*
 * Smooth scroller that counts pending moves. host is copied from the inherited recyclerView field
 * right after super returns, so it holds whatever that constructor left there.
 */
package unnamed;

/** Smooth scroller that carries out queued moves of the focus. */
public class PendingMoveScroller extends LeanbackSmoothScroller {
    public int pendingMoves;
    public boolean skipFocus;
    public final ScrollHost host;

    public PendingMoveScroller(LeanbackGridManager manager, int pendingMoves) {
        super(manager);
        this.pendingMoves = pendingMoves;
        this.host = recyclerView;
    }
}
