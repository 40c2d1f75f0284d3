/*
 * Forwards a Volley error to the owner's current callback, passing null instead of the error, and
 * does nothing when no callback is set.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorForwarder implements Response.ErrorListener {
    public final ErrorOwner owner;

    public VolleyErrorForwarder(ErrorOwner owner) {

        this.owner = owner;

    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ErrorCallback callback = owner.callback;
        if (callback != null) {
            callback.onError(null);
        }

    }
}
