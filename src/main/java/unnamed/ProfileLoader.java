/*
 * Holds a context, a callback field and the value last passed to load. load only stores that
 * value, replacing any earlier one, and triggers nothing.
 */
package unnamed;

import android.content.Context;

/**
 * Loader of the movie screen's extra data. It is handed a hidden value (Security.getUserObject),
 * which is not decoded here; with no value there is nothing to load and callback is not called.
 */
public final class ProfileLoader {
    public final Context context;
    public Callbacks callback;
    public String value;

    public ProfileLoader(Context context) {
        this.context = context;
    }

    public final void load(String value) {
        this.value = value;
    }
}
