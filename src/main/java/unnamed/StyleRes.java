/*
 * Makes R.style.FullScreenDialogStyle available as a constant in this package.
 */
package unnamed;

import com.welvonor.vu.player.player.R;

/**
 * Styles the dialogs use, taken from the generated R.
 */
public final class StyleRes {
    public static final int FullScreenDialogStyle = R.style.FullScreenDialogStyle;
}
