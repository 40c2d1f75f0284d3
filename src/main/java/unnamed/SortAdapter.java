/*
 * Feeds the sort labels to a spinner and uses the platform's simple_spinner_dropdown_item layout
 * for each row, so ArrayAdapter shows every label as its toString text.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Sort labels of the sort spinner; a label's position is the sort code.
 */
public final class SortAdapter extends ArrayAdapter {
    public SortAdapter(Context context, List options) {
        super(context, android.R.layout.simple_spinner_dropdown_item, options);
    }
}
