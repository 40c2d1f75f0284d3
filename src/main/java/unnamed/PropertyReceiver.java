/*
 * Stub whose set ignores both arguments and does nothing.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class PropertyReceiver {
    public void set(Object a0, Object a1) { }
}
