/*
 * Carries a kind tag and four untyped slots that start null. The constructor's boolean is ignored.
 */
package unnamed;

/** Four values held together; which are set depends on the user. */
public class LinkEntry {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public LinkEntry(int kind, boolean unused) {
        this.kind = kind;
    }
}
