/*
 * Extends the Material SearchView with a public clearButton field, which stays null until
 * assigned; the only constructor takes just a Context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.search.SearchView;

/** Material search view with its clear button, which the library keeps package-private. */
public class MaterialSearchView extends SearchView {
    /** Clear button. */
    public View clearButton;

    public MaterialSearchView(Context context) {
        super(context);
    }
}
