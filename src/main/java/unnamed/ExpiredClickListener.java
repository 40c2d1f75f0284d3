/*
 * Closes the playlist-expired dialog on either button, then tells its listener: kind 0 calls
 * onUpdateClick and any other kind calls onReturnToLoginClick. With no listener set, the dialog
 * only closes.
 */
package unnamed;

import android.view.View;

import com.welvonor.vu.player.player.parent.dialogfragment.PlaylistExpiredDialogFragment;

/**
 * The buttons of the playlist-expired dialog: 0 reloads the playlist, 1 returns to the login.
 */
public final class ExpiredClickListener implements View.OnClickListener {
    public final PlaylistExpiredDialogFragment fragment;
    public final int kind;

    public ExpiredClickListener(PlaylistExpiredDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        fragment.dismiss();
        if (fragment.listener == null) return;
        if (kind == 0) fragment.listener.onUpdateClick();
        else fragment.listener.onReturnToLoginClick();
    }
}
