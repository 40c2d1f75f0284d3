/*
 * Holds a row's name text and logo image, looked up once by ID when the holder is created so
 * binding skips repeated findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VodViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final ImageView logoView;

    public VodViewHolder(View view) {
        super(view);
        nameView = view.findViewById(ViewIds.txt_name);
        logoView = view.findViewById(ViewIds.image_logo);
    }
}
