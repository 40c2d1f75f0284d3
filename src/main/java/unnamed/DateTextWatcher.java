package unnamed;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * Stand-in for Material's package-private date text watcher, with the members SwitchRunnable uses
 * under their shrunk names: e the text field, g the date format, a() the invalid-date callback.
 */
public class DateTextWatcher {
    public TextInputLayout e;
    public DateFormat g;

    /** Called when the text is not a valid date. */
    public void a() {
    }
}
