/*
 * Carries one attached flag, which stays false until it is set.
 */
package unnamed;

/** Node an Item belongs to. */
public class ItemNode {
    public boolean attached;
}
