/*
 * A plain mutable holder that AlertBuilder.create reads.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * What an AlertBuilder puts into its dialog when it is created.
 */
public final class AlertParams {
    public CharSequence message;
    /**
     * Defaults to true, so the dialog can be dismissed with back or an outside touch unless a
     * caller clears it.
     */
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
