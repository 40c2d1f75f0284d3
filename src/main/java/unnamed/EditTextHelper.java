/*
 * Helper built around an EditText and an integer that consumes StatusResult values through
 * onResult.
 */
package unnamed;

import android.widget.EditText;

/** Library internal; only the members its callers use. */
public class EditTextHelper {
    public EditTextHelper(EditText a0, int a1) {}
    public Object onResult(StatusResult a0) { return null; }
}
