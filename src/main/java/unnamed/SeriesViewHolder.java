/*
 * Holds the views of one series cell. The constructor looks none of them up, so each adapter
 * assigns the fields it uses and the rest stay null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of one series cell. RealmVodAdapter fills poster, logo and favIcon; MediaListAdapter fills
 * posterImage and favImage.
 */
public final class SeriesViewHolder extends RecyclerView.ViewHolder {
    public RoundedImageView poster;
    public RoundedImageView logo;
    public ImageView posterImage;
    public TextView nameText;
    public TextView ratingText;
    public ImageView favIcon;
    public ImageView favImage;

    public SeriesViewHolder(View view) {
        super(view);
    }
}
