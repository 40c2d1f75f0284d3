/*
 * Creates a MainDispatcher from a list, reports a priority, and can be disposed.
 */
package unnamed;

import java.util.List;

/** Library internal; only the members its callers use. */
public class MainDispatcherFactory {
    public MainDispatcher createDispatcher(List a0) { return null; }
    public void dispose() { }
    public int priority() { return 0; }
}
