/*
 * Implementers get the Spinner itself in both calls, so one listener can serve several spinners.
 */
package unnamed;

import android.widget.Spinner;

/**
 * Told when a CustomSpinner's list opens and closes.
 */
public interface OnSpinnerEventsListener {
    void onSpinnerOpened(Spinner spinner);

    void onSpinnerClosed(Spinner spinner);
}
