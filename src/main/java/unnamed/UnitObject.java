/*
 * Holds a single mutable static INSTANCE field of type Object.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class UnitObject {
    public static Object INSTANCE;
}
