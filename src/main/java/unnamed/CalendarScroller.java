/*
 * A LinearSmoothScroller built from a context that adds nothing to the base scroller.
 */
package unnamed;

import android.content.Context;

/** Library internal; only the members its callers use. */
public class CalendarScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    public CalendarScroller(android.content.Context context) { super(context); }
}
