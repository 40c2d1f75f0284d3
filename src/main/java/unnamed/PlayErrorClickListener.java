/*
 * Closes the play-error dialog on every click, then tells its playerCallback if one is set: kind 0
 * calls onCancelClick and any other kind calls onOkClick. With no callback, the click only closes
 * the dialog.
 */
package unnamed;

import android.view.View;

import com.welvonor.vu.player.player.parent.dialogfragment.PlayErrorDlgFragment;

/**
 * The buttons of the play-error dialog: 0 play next (the callback's cancel), 1 exit (its ok).
 * Both close the dialog first.
 */
public final class PlayErrorClickListener implements View.OnClickListener {
    public final PlayErrorDlgFragment fragment;
    public final int kind;

    public PlayErrorClickListener(PlayErrorDlgFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        fragment.dismiss();
        if (fragment.playerCallback == null) return;
        if (kind == 0) fragment.playerCallback.onCancelClick();
        else fragment.playerCallback.onOkClick();
    }
}
