/*
 * String-keyed get and remove for callback objects.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class CallbackMap {
    public Object get(String a0) { return null; }
    public void remove(String a0) { }
}
