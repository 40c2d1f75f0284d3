/*
 * Holds the fragment it dismisses, so one listener must be built for each dialog instance.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Button that closes its dialog. kind names the dialog (1 the cancel of the clear-data dialog, 3
 * the ok of the expiration warning, 7 the ok of the WhatsApp dialog); all close the same way.
 */
public final class ClickListenerFactory implements View.OnClickListener {
    public final int kind;
    /**
     * The fragment to close; it must be non-null when the button is clicked.
     */
    public final DialogFragment dialog;

    public ClickListenerFactory(int kind, DialogFragment dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
