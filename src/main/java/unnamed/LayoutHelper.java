/*
 * The static layout ignores its scope and three values and returns null.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class LayoutHelper {
    public static LayoutResult layout(MeasuringScope a0, Object a1, Object a2, Object a3) { return null; }
}
