/*
 * RecyclerView built from code with a Context only. It adds one public flag, which stays false
 * until it is set.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView with the member KeyHandler uses. */
public class HostRecyclerView extends RecyclerView {
    /** Whether item clicks are handled by key events. */
    public boolean handlesKeyClicks;

    public HostRecyclerView(Context context) {
        super(context);
    }
}
