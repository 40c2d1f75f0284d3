/*
 * A leanback Picker subclass exposing two public lists, one for column views and one for column
 * ranges, which both start empty.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.picker.Picker;

import java.util.ArrayList;
import java.util.List;

/**
 * Leanback picker with the column members ItemSelectionListener uses; the
 * library keeps them private.
 */
public class PickerView extends Picker {
    /** Column views. */
    public final List columnViews = new ArrayList();
    /** Column ranges (ColumnRange). */
    public final List columns = new ArrayList();

    public PickerView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute, so only attrs and the theme style the picker.
        super(context, attrs, 0);
    }

    /** Updates the columns' alpha after the selection moved in the given column. */
    public void updateColumnAlpha(int columnIndex) {
    }
}
