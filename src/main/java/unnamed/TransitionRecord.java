/*
 * Pairs a Fragment with an untyped transition object.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class TransitionRecord {
    public androidx.fragment.app.Fragment fragment;
    public Object transition;
}
