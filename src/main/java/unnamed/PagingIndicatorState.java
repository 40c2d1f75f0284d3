/*
 * Holds mutable drawing state for one PagingIndicator: positions, size, scale, alpha, and a color
 * derived from alpha.
 */
package unnamed;

import android.graphics.Color;


public final class PagingIndicatorState {

    public final PagingIndicator indicator;
    public float direction;
    public float activeSize;
    public float activeStart;
    public float activeEnd;
    public float scale;
    public float alpha;
    public float dragStart;
    public float dragEnd;
    public int color;

    public PagingIndicatorState(PagingIndicator pagingIndicator) {
        this.indicator = pagingIndicator;
        this.scale = 1.0f;
        this.direction = pagingIndicator.e ? 1.0f : -1.0f;
    }

    /**
     * Maps alpha from 0 to 1 onto 0 to 255 with rounding, so 0.5 gives 128, and takes red, green
     * and blue from the indicator's u value.
     */
    public final void updateColor() {
        int i = Math.round(this.alpha * 255.0f);
        this.color = Color.argb(i, Color.red(this.indicator.u), Color.green(this.indicator.u), Color.blue(this.indicator.u));
    }

    /**
     * Clears the drag offsets, takes start and end from the indicator's f and g, scales size by D,
     * and makes the color fully transparent.
     */
    public final void reset() {
        this.dragStart = 0.0f;
        this.dragEnd = 0.0f;
        PagingIndicator pagingIndicator = this.indicator;
        this.activeStart = pagingIndicator.f;
        float size = pagingIndicator.g;
        this.activeEnd = size;
        this.activeSize = size * pagingIndicator.D;
        this.alpha = 0.0f;
        updateColor();
    }
}
