/*
 * Offers copyRange, which takes three integers and two object arrays.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ArrayCopier {
    public static void copyRange(int a0, int a1, int a2, Object[] a3, Object[] a4) { }
}
