/*
 * Both fields start null and must be set before use; onInvalidDate does nothing here, so a
 * subclass supplies the reaction.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * Stand-in for Material's package-private date text watcher, with the members SwitchRunnable uses
 * under their library names: textInputLayout the text field, dateFormat the date format, onInvalidDate() the invalid-date callback.
 */
public class DateTextWatcher {
    public TextInputLayout textInputLayout;
    public DateFormat dateFormat;

    /** Called when the text is not a valid date. */
    public void onInvalidDate() {
    }
}
