/*
 * Hands the pressed button and its dialog to XCHomeActivity's dismiss handler; the stored kind is
 * never read by onClick, so all instances act alike.
 */
package unnamed;

import android.content.DialogInterface;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCHomeActivity;

/**
 * The cancel button of the home screen's external-player alert: closes it.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        XCHomeActivity.callDismissExternalPlayerDialog(dialog, which);
    }
}
