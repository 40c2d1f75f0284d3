/*
 * Holds a single mutable static INSTANCE field of type Object.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class UnitResult {
    public static Object INSTANCE;
}
