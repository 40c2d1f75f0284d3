/*
 * Holds a completion listener and an untyped lock object, both null until assigned.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ListenerRegistry {
    public CompletionListener listener;
    public Object lock;
}
