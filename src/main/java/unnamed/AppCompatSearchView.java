/*
 * A SearchView subclass that exposes query state as public fields and update hooks for
 * SearchTextWatcher. The constructor creates a fresh EditText for mSearchSrcTextView, so that
 * field is non-null from the start. The other fields start at null or false, and the three update
 * methods have empty bodies.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

/**
 * AppCompat search view with the members SearchTextWatcher uses under their library names; the
 * library keeps them private.
 */
public class AppCompatSearchView extends SearchView {
    /** The query field. */
    public EditText mSearchSrcTextView;
    /** The user's query. */
    public CharSequence mUserQuery;
    /** Voice search available. */
    public boolean mVoiceButtonEnabled;
    public boolean mIconified;
    /** Submit and voice buttons. */
    public View mGoButton;
    public View mVoiceButton;

    public AppCompatSearchView(Context context) {
        super(context);
        mSearchSrcTextView = new EditText(context);
    }

    /** Shows the submit button when there is text. */
    public void updateSubmitButton(boolean hasText) {
    }

    /** Updates the close button. */
    public void updateCloseButton() {
    }

    /** Updates the submit area. */
    public void updateSubmitArea() {
    }
}
