/*
 * Loads the panel's images with Glide and adds small helpers for layout direction and number
 * formatting. init reads the saved background URL and paints the window's decor view, falling back
 * to the gradient. loadLogo and loadBackground treat an empty URL as meaning there is no image.
 * preloadImage and verify use the application context, so their requests are not tied to one
 * screen's lifecycle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Locale;

/**
 * Loads the panel's logo and background images (URLs saved as "img_logo_url" and "img_bg_url").
 */
public class AppBootstrap {

    /**
     * Shows the saved background behind the screen.
     */
    public static void init(Activity activity) {
        // The URL comes from the DeviceHelper's prefs. A missing key gives the empty default,
        // which loadBackground turns into the gradient.
        loadBackground(activity, activity.getWindow().getDecorView(),
                new DeviceHelper(activity).prefs.getString("img_bg_url", ""), AppDrawables.background_gradient);
    }

    public static void initialize(Activity activity) {
        init(activity);
    }

    /**
     * Loads url into the view; an empty url shows defaultRes when showDefault is set.
     */
    public static void loadLogo(Context context, ImageView view, String url, boolean showDefault, int defaultRes) {
        // url must not be null, or isEmpty throws. With an empty url and showDefault false, the
        // view keeps whatever image it already had.
        if (url.isEmpty()) {
            if (showDefault) {
                view.setImageResource(defaultRes);
            }
            return;
        }
        // defaultRes serves as both placeholder and error image, so a slow or failed load shows
        // the default.
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(view);
    }

    /**
     * Sets url as the view's background, or defaultRes when it is empty or fails to load.
     */
    public static void loadBackground(Context context, View view, String url, int defaultRes) {
        if (url.isEmpty()) {
            view.setBackgroundResource(defaultRes);
            return;
        }
        // A custom target is needed because into(view) would set an image rather than a
        // background. The error drawable built from defaultRes arrives through onLoadFailed.
        Glide.with(context).load(url).error(defaultRes).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                view.setBackground(errorDrawable);
            }

            // Clearing leaves the last background in place instead of removing it.
            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Fetches a logo (isLogo) or background image into Glide's cache, off the main thread, so the
     * screens show it at once.
     */
    public static void preloadImage(Context context, String url, boolean isLogo) {
        // isLogo does not change the request, so logos and backgrounds are cached in the same way.
        Glide.with(context.getApplicationContext()).load(url).preload();
    }

    /**
     * Downloads a logo (isLogo) or background image into Glide's cache and waits up to 15 s;
     * false when it cannot be loaded. Runs off the main thread.
     */
    public static boolean verify(Context context, String url, boolean isLogo) {
        try {
            // downloadOnly caches the source file without decoding it, and get blocks the calling
            // thread. A timeout, an interrupt or a failed load all end in the catch and give
            // false.
            Glide.with(context.getApplicationContext()).downloadOnly().load(url).submit().get(15, java.util.concurrent.TimeUnit.SECONDS);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isLayoutRtl(View view) {
        // Compares the view's resolved direction, so both an RTL locale and an explicit RTL
        // attribute count.
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * One decimal place.
     */
    public static String formatFloat(float value) {
        // Locale.US keeps the dot as decimal separator whatever the device locale is. For example,
        // 2.46f gives "2.5".
        return String.format(Locale.US, "%.1f", value);
    }
}
