/*
 * A builder that reads the message, the cancel flag and both buttons from a shared AlertParams
 * only when create() is called.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * AlertDialog.Builder whose message, buttons and cancelable flag are set through params.
 */
public final class AlertBuilder extends AlertDialog.Builder {
    public final AlertParams params = new AlertParams();

    public AlertBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        // These are applied just before building, so changes made to params after construction
        // still count. Values set earlier through the builder's own setters for these four
        // settings are overwritten.
        setMessage(params.message);
        setCancelable(params.cancelable);
        setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
        setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
        return super.create();
    }
}
