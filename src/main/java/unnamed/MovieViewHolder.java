/*
 * Holds references to a movie cell's poster, logo, name, rating, favourite icon and progress bar.
 * The constructor only passes the view to the superclass, so every field stays null until it is
 * assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of one movie cell, filled in by RealmVodAdapter. The progress bar shows how much was
 * watched.
 */
public final class MovieViewHolder extends RecyclerView.ViewHolder {
    public RoundedImageView poster;
    public RoundedImageView logo;
    public TextView nameText;
    public TextView ratingText;
    public ImageView favIcon;
    public ProgressBar progressBar;

    public MovieViewHolder(View view) {
        super(view);
    }
}
