/*
 * A static lookup that returns the owner for a given object.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class OwnerLookup {
    public static Object requireOwner(Object a0) { return null; }
}
