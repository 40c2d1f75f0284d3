/*
 * A ChildNode that also creates child nodes for a given level.
 */
package unnamed;

public interface ChildFactory extends ChildNode {
    ChildNode createChild(int level);
}
