/*
 * Looks up the title and icon views once, when the holder is created, so each bind reuses them. A
 * layout without either id leaves that field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of icon and title.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView icon;

    public ItemViewHolder(View view) {
        super(view);
        title = view.findViewById(ViewIds.txt_name);
        icon = view.findViewById(ViewIds.image_logo);
    }
}
