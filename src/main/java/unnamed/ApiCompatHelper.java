/*
 * Gathers static one-call wrappers over platform APIs: building WindowInsets, setting RenderNode
 * display properties and setting a view's transition visibility. Each method makes exactly one
 * call. It either passes its arguments through or, for the reset, enable and disable methods,
 * passes a fixed constant. Insets work starts with createInsetsBuilder or createInsetsBuilderFrom.
 * The returned builder is then passed to the inset setters, and each setter changes only the inset
 * type it names.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.View;
import android.view.WindowInsets;

public abstract class ApiCompatHelper
{

    public static void setTappableElementInsets(final WindowInsets.Builder builder, final Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void disableCompositingLayer(final RenderNode node) {
        // The second argument is the Paint used for the layer; it is passed as null here and in
        // enableCompositingLayer.
        node.setUseCompositingLayer(false, null);
    }

    public static void disableOverlappingRendering(final RenderNode node) {
        node.setHasOverlappingRendering(false);
    }

    /**
     * Zeroing the angle clears any Z rotation left on a reused node; the other reset methods do
     * the same for their own property.
     */
    public static void resetRotationZ(final RenderNode node) {
        node.setRotationZ(0.0f);
    }

    public static WindowInsets.Builder createInsetsBuilderFrom(final WindowInsets insets) {
        // The builder starts from the insets already in the given object, so later setters change
        // only the types they are called for.
        return new WindowInsets.Builder(insets);
    }

    public static WindowInsets.Builder createInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void setViewTransitionVisibility(final int visibility, final View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void resetTranslationY(final RenderNode node) {
        node.setTranslationY(0.0f);
    }

    public static void setPivotY(final RenderNode node, final float pivotY) {
        node.setPivotY(pivotY);
    }

    public static void setAmbientShadowColor(final RenderNode node, final int ambientShadowColor) {
        node.setAmbientShadowColor(ambientShadowColor);
    }

    public static void setClipToOutline(final RenderNode node, final boolean clipToOutline) {
        node.setClipToOutline(clipToOutline);
    }

    public static void setSystemWindowInsets(final WindowInsets.Builder builder, final Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void resetElevation(final RenderNode node) {
        node.setElevation(0.0f);
    }

    public static void setStableInsets(final WindowInsets.Builder builder, final Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void resetRotationY(final RenderNode node) {
        node.setRotationY(0.0f);
    }

    public static void setSystemGestureInsets(final WindowInsets.Builder builder, final Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void enableCompositingLayer(final RenderNode node) {
        node.setUseCompositingLayer(true, null);
    }

    public static void setMandatorySystemGestureInsets(final WindowInsets.Builder builder, final Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void enableOverlappingRendering(final RenderNode node) {
        node.setHasOverlappingRendering(true);
    }
}
