/*
 * TextInputLayout subclass whose public fields are where TextInputAccessibilityHelper looks. The
 * three holder objects are created with the layout, so they are never null. The views inside them
 * stay null until something assigns them.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * TextInputLayout with the shrunk members TextInputAccessibilityHelper reads; the library keeps
 * them package-private.
 */
public class InputLayoutView extends TextInputLayout {
    /** Hint expanded. */
    public boolean y0;
    /** Start views: f the start icon, h the prefix text. */
    public StartViews f = new StartViews();
    /** Indicator views: y the helper/error label. */
    public Indicators n = new Indicators();
    /** End layout: b() the current end icon delegate. */
    public EndViews g = new EndViews();

    public InputLayoutView(Context context) {
        super(context);
    }

    /**
     * Returns null, so a reader of the overflow description gets no text.
     */
    public CharSequence getCounterOverflowDescription() {
        return null;
    }

    /** Start icon and prefix views. */
    public static class StartViews {
        public View f;
        public View h;
    }

    /** Helper and error labels. */
    public static class Indicators {
        public AppCompatTextView y;
    }

    /** End icon views. */
    public static class EndViews {
        /**
         * Each call builds a new EndIconDelegate, so state kept on one delegate is not seen by the
         * delegate of the next call.
         */
        public EndIconDelegate b() {
            return new EndIconDelegate();
        }
    }

    /** End icon behaviour hooks for accessibility. */
    public static class EndIconDelegate {
        /**
         * Both hooks have empty bodies, so the node info and the event pass through unchanged.
         */
        public void n(NodeInfoCompat info) {
        }

        public void o(android.view.accessibility.AccessibilityEvent event) {
        }
    }
}
