/*
 * Is built around a single TextView passed to its constructor.
 */
package unnamed;

import android.widget.TextView;

/** Library internal; only the members its callers use. */
public class TextViewHelper {
    public TextViewHelper(TextView a0) {}
}
