/*
 * A state-machine step named SET_ENTRANCE_START_STATE. For action 0, its run casts the fragment to
 * BrowseSupportFragment and takes the headers and the search orb off screen.
 */
package unnamed;

import androidx.leanback.app.BaseSupportFragment;
import androidx.leanback.app.VerticalGridSupportFragment;

public final class SetEntranceStartStateAction extends MachineState {
    public final int action;
    public final BaseSupportFragment fragment;

    public SetEntranceStartStateAction(BaseSupportFragment fragment, int action) {
        super("SET_ENTRANCE_START_STATE");
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        switch (this.action) {
            // A fragment that is not a BrowseSupportFragment fails this cast with
            // ClassCastException.
            case 0:
                ((BrowseSupportFragment) this.fragment).setHeadersOnScreen(false);
                ((BrowseSupportFragment) this.fragment).setSearchOrbViewOnScreen(false);
                break;
            default:
                ((VerticalGridSupportFragment) this.fragment).getClass();
                throw null;
        }

    }

}
