/*
 * Widget with two bias fields; connect and resetAnchors do nothing, and width and height always
 * read zero.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Widget {
    public float horizontalBias;
    public float verticalBias;
    public void connect(int a0, Widget a1, int a2, int a3) { }
    public void resetAnchors() { }
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
}
