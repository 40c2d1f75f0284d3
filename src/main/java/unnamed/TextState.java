/*
 * Is built from a StyledText, a long and one further object.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class TextState {
    public TextState(StyledText a0, long a1, Object a2) {}
}
