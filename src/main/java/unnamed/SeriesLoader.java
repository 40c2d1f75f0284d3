/*
 * Holds a context and a callback slot. load only stores its argument in value, and nothing in this
 * class calls callback.
 */
package unnamed;

import android.content.Context;

/**
 * Loader of the series screen's extra data. It is handed a hidden value (Security.getUserObject),
 * which is not decoded here; with no value there is nothing to load and callback is not called.
 */
public final class SeriesLoader {
    public final Context context;
    public Callbacks callback;
    public String value;

    public SeriesLoader(Context context) {
        this.context = context;
    }

    public final void load(String value) {
        this.value = value;
    }
}
