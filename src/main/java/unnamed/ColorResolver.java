/*
 * Resolves a colour resource id through ContextCompat, which applies the context's theme on newer
 * platforms.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * A colour resource as a colour value.
 */
public final class ColorResolver {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
