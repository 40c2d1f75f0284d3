/*
 * Interface whose default applyWindowInsets ignores the view, insets and initial padding and
 * returns null.
 */
package unnamed;

import android.view.View;

/** Library internal; only the members its callers use. */
public interface WindowInsetsHandler {
    default WindowInsetsHolder applyWindowInsets(View v, WindowInsetsHolder windowInsets, Padding initialPadding) { return null; }
}
