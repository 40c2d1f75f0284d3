/*
 * Holds view references for an adapter to fill. The constructor only passes the view to the
 * superclass, so all four fields stay null until something assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A portal VOD row: name, rating, poster and favorite mark, set by MediaListAdapter.
 */
public final class VodStalkerHolder extends RecyclerView.ViewHolder {
    public TextView nameText, ratingText;
    public RoundedImageView posterImage;
    public ImageView favImage;

    public VodStalkerHolder(View view) {
        super(view);
    }
}
