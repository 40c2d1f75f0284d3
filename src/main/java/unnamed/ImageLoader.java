/*
 * Static helper with one entry point. It always hides the logo view first, then either sets the
 * placeholder directly or hands the URL to Glide.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a poster into its view. With no URL the placeholder is shown and the logo view stays
 * hidden; a failed load falls back to the placeholder as well.
 */
public final class ImageLoader {
    public static void loadImage(Context context, ImageView poster, String url, int placeholder, View logo) {
        if (logo != null) {
            logo.setVisibility(View.GONE);
        }
        // A null or empty URL skips Glide entirely, so the placeholder appears at once on the
        // calling thread.
        if (url == null || url.isEmpty()) {
            poster.setImageResource(placeholder);
            return;
        }
        // Glide shows the placeholder while loading and shows it again if the load fails, so the
        // poster is never left blank.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(poster);
    }
}
