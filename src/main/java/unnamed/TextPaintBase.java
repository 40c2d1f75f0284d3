/*
 * Empty abstract subclass of TextPaint that adds no fields or methods.
 */
package unnamed;

import android.text.TextPaint;

public abstract class TextPaintBase extends TextPaint {
}
