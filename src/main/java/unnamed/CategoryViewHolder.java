/*
 * Looks up the name and count text views of a category row once, when the holder is built, so each
 * bind can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A category row: its name and its item count.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView countView;

    public CategoryViewHolder(View view) {
        super(view);
        nameView = view.findViewById(ViewIds.txt_name);
        countView = view.findViewById(ViewIds.txt_count);
    }
}
