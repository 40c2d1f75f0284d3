/*
 * Unlike CategoryViewHolder, the constructor looks up no views, so nameView and logoView stay null
 * until a caller assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A channel row of name and logo.
 */
public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public ImageView logoView;

    public ChannelViewHolder(View view) {
        super(view);
    }
}
