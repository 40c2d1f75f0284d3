/*
 * Binds an Android view to the draw state its observers share.
 */
package unnamed;

import android.view.View;

/** Library internal; only the members its callers use. */
public class DrawObserverBinding {
    public DrawState state;
    public android.view.View view;
}
