/*
 * Both callbacks default to doing nothing, so implementers override only what they need.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface ConnectionCallbacks {
    default void onConnected() { }
    default void onConnectionSuspended(int i) { }
}
