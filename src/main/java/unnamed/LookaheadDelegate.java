/*
 * A NodeCoordinator that also carries a PlacementScope for placing measured placeables.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class LookaheadDelegate extends NodeCoordinator {
    public PlacementScope placementScope;
}
