/*
 * A spinner subclass whose popup is a plain Popup object that tracks only a showing flag.
 */
package unnamed;

import android.content.Context;

/**
 * AppCompat spinner with the popup members SpinnerForwardingListener uses under their library names;
 * the library keeps them package-private.
 */
public class AppCompatSpinner extends androidx.appcompat.widget.AppCompatSpinner {
    /** The popup shown in dropdown mode. */
    public final Popup mPopup = new Popup();

    public AppCompatSpinner(Context context) {
        super(context);
    }

    /**
     * Returns the same Popup on every call, so a flag set by show is seen by later isShowing
     * checks.
     */
    public Popup getInternalPopup() {
        return mPopup;
    }

    /** Spinner popup: isShowing() tells whether it is showing, show(..) shows it. */
    public static class Popup {
        public boolean showing;

        public boolean isShowing() {
            return showing;
        }

        /**
         * Direction and alignment are ignored. Once shown, the flag stays true, because nothing
         * here resets it.
         */
        public void show(int textDirection, int textAlignment) {
            showing = true;
        }
    }
}
