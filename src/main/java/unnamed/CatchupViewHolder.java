/*
 * A ViewHolder whose two text fields stay null until code outside the constructor assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A catch-up date row: day of the week and date.
 */
public final class CatchupViewHolder extends RecyclerView.ViewHolder {
    public TextView weekText;
    public TextView dateText;

    public CatchupViewHolder(View view) {
        super(view);
    }
}
