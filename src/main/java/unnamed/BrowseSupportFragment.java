package unnamed;

/**
 * Leanback's browse fragment with the two entrance-state setters SetEntranceStartStateAction calls
 * under their library names; the library keeps them package-private.
 */
public class BrowseSupportFragment extends androidx.leanback.app.BrowseSupportFragment {
    /** Shows or hides the headers. */
    public void setHeadersOnScreen(boolean show) {
    }

    /** Shows or hides the search orb. */
    public void setSearchOrbViewOnScreen(boolean onScreen) {
    }
}
