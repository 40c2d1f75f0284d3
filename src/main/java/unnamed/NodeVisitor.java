/*
 * A visitor that receives VisitedNode instances through visit.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class NodeVisitor {
    public void visit(VisitedNode a0) { }
}
