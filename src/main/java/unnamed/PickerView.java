package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.picker.Picker;

import java.util.ArrayList;
import java.util.List;

/**
 * Leanback picker with the column members ItemSelectionListener uses under their shrunk names; the
 * library keeps them private.
 */
public class PickerView extends Picker {
    /** Column views. */
    public final List f = new ArrayList();
    /** Column ranges (ColumnRange). */
    public final List g = new ArrayList();

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /** Updates the columns' alpha after the selection moved in the given column. */
    public void f(int columnIndex) {
    }
}
