/*
 * Modifier chain of a draw node, reaching its outermost modifier.
 */
package unnamed;

/** Chain of a node. */
public class DrawChain {
    public DrawModifier outer;
}
