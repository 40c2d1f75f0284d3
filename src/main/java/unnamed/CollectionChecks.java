/*
 * The static checkNonNegative takes a value and a name and returns nothing.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class CollectionChecks {
    public static void checkNonNegative(int a0, String a1) { }
}
