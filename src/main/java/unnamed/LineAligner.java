/*
 * Keeps dirty, line map and owner fields. addLine does nothing, linesOf returns null and
 * positionOf returns zero.
 */
package unnamed;

import java.util.Map;

/** Library internal; only the members its callers use. */
public class LineAligner {
    public boolean dirty;
    public java.util.Map lineValues;
    public LayoutOwner owner;
    public static void addLine(LineAligner a0, LineKey a1, int a2, Object a3) { }
    public java.util.Map linesOf(Coordinator a0) { return null; }
    public int positionOf(Coordinator a0, LineKey a1) { return 0; }
}
