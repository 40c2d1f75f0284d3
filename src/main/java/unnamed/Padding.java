/*
 * Four int insets: top, bottom, start and end.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Padding {
    public int bottom;
    public int end;
    public int start;
    public int top;
}
