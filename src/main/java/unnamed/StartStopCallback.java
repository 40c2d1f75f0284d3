/*
 * Gives onStart and onStop hooks that do nothing unless a subclass overrides them.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class StartStopCallback {
    public void onStart() { }
    public void onStop() { }
}
