package unnamed;

/** Platform part of a WindowInsetsHolder. */
public class InsetsImpl {
    public Insets2 getInsets(int a0) { return null; }
}
