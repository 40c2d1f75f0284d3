/*
 * Keeps a channel row's name text and logo image views. They are found once when the holder is
 * created, so binding reuses them instead of searching the view tree each time.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A live channel row: name and logo, looked up when the holder is made.
 */
public final class LiveChannelHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final ImageView logoView;

    public LiveChannelHolder(View view) {
        super(view);
        nameView = view.findViewById(ViewIds.txt_name);
        logoView = view.findViewById(ViewIds.image_logo);
    }
}
