/*
 * Page state with a page index and two flags. Moving back stops at page 0, but moving forward has
 * no upper bound here, so the caller must stop at the last page.
 */
package unnamed;

/**
 * Stand-in for the package-private page state of leanback's onboarding fragment, with the members
 * KeyHandler reads under their shrunk names.
 */
public class OnboardingState {
    /** Logo animation finished. */
    public boolean i0;
    /** Current page index. */
    public int k0;
    /** Left-to-right layout. */
    public boolean h0;

    /** Moves to the next page. */
    public void W() {
        k0++;
    }

    /** Moves to the previous page. */
    public void V() {
        if (k0 > 0) k0--;
    }
}
