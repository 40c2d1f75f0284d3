/*
 * Routes clicks from two dialogs. As a view listener it dismisses an ExitDlgFragment, then tells
 * its exitCallback ok for kind 1 or cancel for any other kind. As a dialog listener it forwards
 * the alert, the button and the stored player id to XCHomeActivity. The constructor used decides
 * what target really is, so each onClick works only with its matching constructor and throws
 * ClassCastException otherwise.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCHomeActivity;
import com.welvonor.vu.player.player.parent.dialogfragment.ExitDlgFragment;

/**
 * Button listener of two dialogs: the buttons of ExitDlgFragment (kind 0 cancel, 1 ok: the dialog
 * closes, then its exitCallback is told), and the ok button of the external-player alert of
 * XCHomeActivity, which passes on the chosen player.
 */
public final class DialogClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;
    public final int playerId;

    public DialogClickListener(ExitDlgFragment fragment, int kind) {
        this.target = fragment;
        this.kind = kind;
        // Only the activity constructor sets a real player id; the fragment path never reads it.
        this.playerId = 0;
    }

    public DialogClickListener(XCHomeActivity activity, int playerId, int kind) {
        this.target = activity;
        this.kind = kind;
        this.playerId = playerId;
    }

    @Override
    public final void onClick(View v) {
        ExitDlgFragment fragment = (ExitDlgFragment) target;
        fragment.dismiss();
        // Dismissal comes first, so the dialog closes even when no callback is set.
        if (fragment.exitCallback == null) {
            return;
        }
        if (kind == 1) {
            fragment.exitCallback.onOkClick();
        } else {
            fragment.exitCallback.onCancelClick();
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        XCHomeActivity.callExternalPlayerDialogOk((XCHomeActivity) target, playerId, dialog, which);
    }
}
