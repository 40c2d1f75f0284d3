package unnamed;

import android.content.Context;

/**
 * AppCompat spinner with the popup members SpinnerForwardingListener uses under their shrunk names;
 * the library keeps them package-private.
 */
public class AppCompatSpinner extends androidx.appcompat.widget.AppCompatSpinner {
    /** The popup shown in dropdown mode. */
    public final Popup j = new Popup();

    public AppCompatSpinner(Context context) {
        super(context);
    }

    public Popup getInternalPopup() {
        return j;
    }

    /** Spinner popup: b() tells whether it is showing, k(..) shows it. */
    public static class Popup {
        public boolean showing;

        public boolean b() {
            return showing;
        }

        public void k(int textDirection, int textAlignment) {
            showing = true;
        }
    }
}
