/*
 * Stub holding a scope map, a lock object and a paused flag.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ReadObserver {
    public ScopeMap current;
    public Object lock;
    public boolean paused;
}
