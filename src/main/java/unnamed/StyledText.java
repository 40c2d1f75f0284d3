/*
 * Is built from a String and three further objects.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class StyledText {
    public StyledText(String a0, Object a1, Object a2, Object a3) {}
}
