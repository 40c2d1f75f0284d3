/*
 * Constants for the two subtitle colour arrays; each value equals its R field.
 */
package unnamed;

import com.welvonor.vu.player.player.R;

/**
 * String arrays of the subtitle settings, taken from the generated R.
 */
public final class ArrayIds {
    public static final int subtitle_background_colors = R.array.subtitle_background_colors;
    public static final int subtitle_colors = R.array.subtitle_colors;
}
