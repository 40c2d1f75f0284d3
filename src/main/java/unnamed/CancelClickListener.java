/*
 * Dismisses the dialog whichever button index arrives, since which is never read.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of an alert: closes it.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
