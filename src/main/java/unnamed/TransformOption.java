/*
 * Adds only a kind field to Glide's FitCenter, so the scaling is FitCenter's unchanged.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

/**
 * How a dialog's QR code image is fitted: whole, centred in its view. kind names the dialog.
 */
public class TransformOption extends FitCenter {
    public final int kind;

    public TransformOption(int kind) {
        this.kind = kind;
    }
}
