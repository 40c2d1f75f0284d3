/*
 * run casts target to the catch-up category activity whatever kind holds. It selects position 0 of
 * categoryList and then gives that list focus.
 */
package unnamed;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpCategoryActivity;

/**
 * Focus moved once a screen has been laid out. Kind 1: the category grid of the catch-up screen,
 * on its first row.
 */
public final class FocusRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FocusRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        XCCatchUpCategoryActivity activity = (XCCatchUpCategoryActivity) target;
        // The selection is set before focus is requested, so focus lands on row 0.
        activity.categoryList.setSelectedPosition(0);
        activity.categoryList.requestFocus();
    }
}
