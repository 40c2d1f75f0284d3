/*
 * Forwards a PopupWindow's dismiss event to its PopupController by calling handleDismiss.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupController host;

    public PopupDismissListener(PopupController controller) {
        this.host = controller;
    }

    @Override
    public final void onDismiss() {
        this.host.handleDismiss();
    }
}
