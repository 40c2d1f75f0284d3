/*
 * Places a node's current placeable at a packed position as a zero-argument function returning
 * VoidResult. It finds a placement scope through a lookahead delegate: for a lookahead root it
 * reads the current node's parent delegate directly, otherwise the parent coordinator's lookahead
 * delegate. When neither gives a scope, it uses the owner view's placement scope.
 */
package unnamed;

public final class PlacementAction extends ArityLambda implements NoArgFunction {
    public final LayoutNodeState node;
    public final LayoutOwner scope;
    /**
     * Passed unchanged as the position argument of place, with 0.0F as its third argument.
     */
    public final long position;

    public PlacementAction(LayoutNodeState node, LayoutOwner scope, long position) {
        // Declares an arity of 0, matching the no-argument invoke.
        super(0);
        this.node = node;
        this.scope = scope;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        LayoutNodeState node = this.node;
        PlacementScope placementScope;
        if (LayoutNodes.isLookaheadRoot(node.layoutNode)) {
            LookaheadDelegate parent = node.currentNode().parent;
            if (parent != null) {
                placementScope = parent.placementScope;
            } else {
                placementScope = null;
            }
        } else {
            NodeCoordinator parent = node.currentNode().parent;
            placementScope = null;
            if (parent != null) {
                LookaheadDelegate delegate = parent.lookaheadDelegate();
                if (delegate != null) {
                    placementScope = delegate.placementScope;
                }
            }
        }

        PlacementScope target;
        if (placementScope == null) {
            // scope must be a ComposeOwnerView whenever no delegate scope was found, or this cast
            // throws.
            target = ((ComposeOwnerView) scope).getPlacementScope();
        } else {
            target = placementScope;
        }

        MeasuredPlaceable placeable = node.currentNode().placeable();
        // The placeable must exist by the time this runs; a null one fails here instead of inside
        // place.
        Checks.checkNotNull(placeable);
        target.place(placeable, this.position, 0.0F);
        return VoidResult.INSTANCE;
    }
}
