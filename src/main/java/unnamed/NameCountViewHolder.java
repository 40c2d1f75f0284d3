/*
 * Row holder for a RecyclerView that looks up its name and count TextViews once when it is built.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NameCountViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final TextView countView;

    public NameCountViewHolder(View itemView) {
        super(itemView);
        // The views are found once here, so binding a reused row does not search the view tree
        // again.
        nameView = itemView.findViewById(ViewIds.txt_name);
        countView = itemView.findViewById(ViewIds.txt_count);
    }

}
