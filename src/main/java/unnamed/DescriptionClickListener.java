/*
 * Click listener bound to a DescriptionDlgFragment that forwards a button press to the fragment's
 * statusListener, choosing the callback by action.
 */
package unnamed;

import android.view.View;

import com.welvonor.vu.player.player.parent.dialogfragment.DescriptionDlgFragment;

public final class DescriptionClickListener implements View.OnClickListener {
    /**
     * 0 calls onContinueClick, 1 calls onCancelClick, and any other value calls onJaPagueiClick.
     */
    public final int action;
    public final DescriptionDlgFragment fragment;

    public DescriptionClickListener(DescriptionDlgFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // The listener is read at click time, so one set after this object is built is
                // still used; a null listener makes the click do nothing.
                DescriptionCallbacks listener = fragment.statusListener;
                if (listener != null) {
                    listener.onContinueClick();
                }
                break;
            }
            case 1: {
                DescriptionCallbacks listener = fragment.statusListener;
                if (listener != null) {
                    listener.onCancelClick();
                }
                break;
            }
            default: {
                DescriptionCallbacks listener = fragment.statusListener;
                if (listener != null) {
                    // Only this branch passes data: the fragment's expiryDate as it stands at
                    // click time.
                    listener.onJaPagueiClick(fragment.expiryDate);
                }
            }
        }
    }
}
