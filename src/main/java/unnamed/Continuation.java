/*
 * The defaults give a null context and ignore any result passed to resumeWith.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface Continuation {
    default CoroutineContext getContext() { return null; }
    default void resumeWith(Object object) { }
}
