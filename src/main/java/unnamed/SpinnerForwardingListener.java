package unnamed;

import android.view.View;


public final class SpinnerForwardingListener extends ForwardingBase {
    public final AppCompatSpinner spinner;
    public final PopupHolder popup;

    public SpinnerForwardingListener(AppCompatSpinner appCompatSpinner, View view, PopupHolder popupHolder) {
        super(view);
        this.spinner = appCompatSpinner;
        this.popup = popupHolder;
    }

    @Override
    public final PopupView getPopup() {
        return this.popup;
    }

    /**
     * Calls mPopup.show with the spinner's current text direction and alignment only when the internal
     * popup's isShowing() is false. Returns true either way.
     */
    @Override
    public final boolean onForwardingStarted() {
        AppCompatSpinner appCompatSpinner = this.spinner;
        if (!appCompatSpinner.getInternalPopup().isShowing()) {
            int textDirection = appCompatSpinner.getTextDirection();
            int textAlignment = appCompatSpinner.getTextAlignment();
            appCompatSpinner.mPopup.show(textDirection, textAlignment);
        }
        return true;
    }
}
