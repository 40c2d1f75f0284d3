/*
 * A single-method interface, so a lambda can supply onData.
 */
package unnamed;

/**
 * Receives data loaded in the background.
 */
public interface DataCallback {
    void onData(Object o);
}
