/*
 * Runs one task posted to a view and casts target to the type that its kind needs.
 */
package unnamed;

import android.view.View;

import com.welvonor.vu.player.player.stalker.activities.StalkerHomeActivity;

/**
 * A task posted to a view; kind selects the target's type and the work. 24: scrolls the portal
 * home back to its top.
 */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaggedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any kind other than 24 matches no case, so run does nothing for it.
        switch (kind) {
            case 24:
                ((StalkerHomeActivity) target).scrollView.fullScroll(View.FOCUS_UP);
                break;
        }
    }
}
