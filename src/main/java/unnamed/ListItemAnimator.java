/*
 * Holds a list of running animations; dispatchAnimationFinished and finishIfIdle do nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

/** Library internal; only the members its callers use. */
public class ListItemAnimator {
    public java.util.List runningAnimations;
    public void dispatchAnimationFinished(androidx.recyclerview.widget.RecyclerView.ViewHolder a0) { }
    public void finishIfIdle() { }
}
