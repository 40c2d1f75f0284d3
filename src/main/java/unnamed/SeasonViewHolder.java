/*
 * Wraps one season row. The constructor leaves nameText null, so the adapter that creates the
 * holder must assign it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One season button of the series info screen.
 */
public final class SeasonViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;

    public SeasonViewHolder(View view) {
        super(view);
    }
}
