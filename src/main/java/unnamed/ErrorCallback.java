package unnamed;

/**
 * Told that a request failed; VolleyErrorForwarder passes null, not the error.
 */
public interface ErrorCallback {
    void onError(Object error);
}
