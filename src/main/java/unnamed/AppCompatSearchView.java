package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

/**
 * AppCompat search view with the members SearchTextWatcher uses under their shrunk names; the
 * library keeps them private.
 */
public class AppCompatSearchView extends SearchView {
    /** The query field. */
    public EditText t;
    /** The user's query. */
    public CharSequence c0;
    /** Voice search available; submit button enabled. */
    public boolean b0;
    public boolean R;
    /** Submit and voice buttons. */
    public View y;
    public View A;

    public AppCompatSearchView(Context context) {
        super(context);
        t = new EditText(context);
    }

    /** Shows the submit button when there is text. */
    public void x(boolean hasText) {
    }

    /** Updates the close button. */
    public void t() {
    }

    /** Updates the query field's drawable state. */
    public void w() {
    }
}
