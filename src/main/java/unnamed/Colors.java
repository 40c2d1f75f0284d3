package unnamed;

import com.welvonor.vu.player.player.R;

/**
 * Colours the app tints its icons with, taken from the generated R.
 */
public final class Colors {
    public static final int text_color = R.color.text_color;
    public static final int white = R.color.white;
    public static final int yellow = R.color.yellow;
}
