/*
 * A doubly linked list node with next and previous links.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Node {
    public Node next;
    public Node previous;
}
