/*
 * getInsets takes an int and returns null, so callers get no Insets.
 */
package unnamed;

import androidx.core.graphics.Insets;

/** Platform part of a WindowInsetsHolder. */
public class InsetsImpl {
    public Insets getInsets(int a0) { return null; }
}
