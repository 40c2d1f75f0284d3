/*
 * A Runnable that asks one view for focus. kind is stored but does not change what run does.
 */
package unnamed;

import android.view.View;

/**
 * Gives a dialog's button the focus once the dialog shows; kind names the dialog.
 */
public final class ButtonFocusRunnable implements Runnable {
    public final View button;
    public final int kind;

    public ButtonFocusRunnable(View button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void run() {
        button.requestFocus();
    }
}
