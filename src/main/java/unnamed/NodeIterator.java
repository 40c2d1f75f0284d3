/*
 * Walks a NodeList forward from its head through next links. The first flag marks that iteration
 * has not started, so the first next() begins at the head.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends AbstractNodeIterator implements Iterator
{

    public boolean first;
    public Node current;
    public final NodeList list;

    public NodeIterator(NodeList list)
    {
        this.list = list;
        this.first = true;
    }

    // Steps back when the node being removed is the current one
    @Override
    public final void onRemove(Node node) {
        if (node == this.current) {
            // Stepping back to the previous node lets next() continue with the removed node's
            // successor. Removing the head leaves current null, so first is set and iteration
            // restarts at the list's head.
            this.current = this.current.previous;
            this.first = (this.current == null);
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.first) {
            return this.list.head != null;
        }

        return (this.current != null) && (this.current.next != null);
    }

    @Override
    public final Object next()
    {
        if (this.first) {
            this.first = false;
            this.current = this.list.head;
        } else {
            this.current = ((this.current != null) ? this.current.next : null);
        }

        return this.current;
    }
}
