/*
 * Closes the pick-list dialog and stores the chosen index only when the button is ok.
 */
package unnamed;

import android.view.View;

import com.welvonor.vu.player.player.parent.dialogfragment.ExternalPlayerDlgFragment;

/**
 * The buttons of the pick-list dialog: 0 ok stores the picked index through the dialog's saver,
 * 1 cancel. Both close the dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final ExternalPlayerDlgFragment fragment;
    public final int kind;

    public ButtonClickListener(ExternalPlayerDlgFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Saves only for kind 0, and only when the fragment has a holder; any other kind just
        // closes the dialog.
        if (kind == 0 && fragment.itemListHolder != null) {
            fragment.itemListHolder.savePreference(fragment.selectedItemIndex);
        }
        // Dismiss runs after the save, so the saver gets the index before the dialog goes away.
        fragment.dismiss();
    }
}
