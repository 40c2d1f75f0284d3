/*
 * handle accepts any object and returns without acting on it.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class JobCompletion {
    public void handle(Object a0) { }
}
