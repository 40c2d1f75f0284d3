/*
 * A ViewHolder whose three view fields stay null until code outside the constructor assigns them;
 * the constructor does no view lookup.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A catch-up programme row: title, time range and the archive clock.
 */
public final class CatchupEpgHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView timeText;
    public ImageView clockImage;

    public CatchupEpgHolder(View view) {
        super(view);
    }
}
