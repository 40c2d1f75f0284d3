/*
 * Outermost chain modifier; carries a floating-point z-index value.
 */
package unnamed;

/** Outermost modifier of a chain. */
public class DrawModifier {
    public float zIndex;
}
