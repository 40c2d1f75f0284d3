/*
 * Sets a view's tooltip text through a direct platform call.
 */
package unnamed;

import android.view.View;

public abstract class TooltipHelper
{

    public static void setTooltip(final View view, final CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }
}
