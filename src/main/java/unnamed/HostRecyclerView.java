package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView with the shrunk members KeyHandler uses. */
public class HostRecyclerView extends RecyclerView {
    /** Whether item clicks are handled by key events. */
    public boolean x;

    public HostRecyclerView(Context context) {
        super(context);
    }

    /** getChildViewHolder. */
    public ViewHolder M(View view) {
        return getChildViewHolder(view);
    }
}
