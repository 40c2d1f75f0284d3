/*
 * Closes the alert whose button was pressed; onClick ignores both kind and which, so every
 * instance behaves the same.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of the alerts of XCSeriesInfoActivity (kind 1 the YouTube install alert, 2 the external
 * player alert): closes the alert.
 */
public final class DialogCloseListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCloseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
