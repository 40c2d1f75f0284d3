/*
 * Adds public fields to leanback's PagingIndicator. One float starts at 1.0, and the other fields
 * start at zero or false until they are set.
 */
package unnamed;

import android.content.Context;

/**
 * Leanback's paging indicator with the sizes PagingIndicatorState reads under their shrunk names;
 * the library keeps them package-private.
 */
public class PagingIndicator extends androidx.leanback.widget.PagingIndicator {
    /** Left-to-right layout. */
    public boolean e;
    /** Dot colour. */
    public int u;
    /** Dot radius and diameter. */
    public float f;
    public float g;
    /** Active dot scale. */
    public float D = 1.0f;

    public PagingIndicator(Context context) {
        super(context);
    }
}
