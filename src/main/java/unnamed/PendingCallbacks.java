/*
 * Holds a shared LOCK object and a CallbackMap of callbacks by key.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class PendingCallbacks {
    public static Object LOCK;
    public static CallbackMap callbacksByKey;
}
