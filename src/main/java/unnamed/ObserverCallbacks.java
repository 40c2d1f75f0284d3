/*
 * Holds one shared static onChanged object.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ObserverCallbacks {
    public static Object onChanged;
}
