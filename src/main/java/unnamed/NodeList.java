/*
 * A list of Node entries reached from its head node.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class NodeList {
    public Node head;
}
