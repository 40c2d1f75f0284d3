/*
 * Adds three Boolean fields to the library rail, each null until set. The constructor only passes
 * the context on.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.navigationrail.NavigationRailView;

/**
 * Navigation rail with its per-edge fits-system-windows overrides (k top, l bottom, m start), which
 * the library keeps private.
 */
public class RailView extends NavigationRailView {
    public Boolean k;
    public Boolean l;
    public Boolean m;

    public RailView(Context context) {
        super(context);
    }
}
