/*
 * Window insets variant that adds display-cutout support: it can consume the cutout and wraps the
 * platform DisplayCutout in DisplayCutoutCompat.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class CutoutWindowInsets extends BaseWindowInsets {
    public CutoutWindowInsets(WindowInsetsCompat extra,
                              WindowInsets source) {
        super(extra, source);
    }

    @Override
    public WindowInsetsCompat consumeCutout() {
        // The platform insets with the cutout consumed are wrapped with no view argument.
        return WindowInsetsCompat.toWindowInsetsCompat(null, insets.consumeDisplayCutout());
    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {
        DisplayCutout displayCutout = insets.getDisplayCutout();
        // Returns null when the window has no cutout.
        return displayCutout == null ? null : new DisplayCutoutCompat(displayCutout);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CutoutWindowInsets)) return false;
        CutoutWindowInsets other = (CutoutWindowInsets) o;
        return Objects.equals(insets, other.insets)
                && Objects.equals(extra, other.extra);
    }

    @Override
    public int hashCode() {
        // Hashes only insets, which stays consistent with equals because equal objects always have
        // equal insets.
        return insets.hashCode();
    }
}
