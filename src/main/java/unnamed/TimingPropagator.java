/*
 * Two recursive static walks over Edges that belong to TimedActivity owners, each computing a
 * bounding time from a starting edge and time. computeLatest moves backward, keeping the minimum:
 * it subtracts durations and follows dependents by adding their offsets. computeEarliest mirrors
 * it forward, adding durations and keeping the maximum. Neither method reads or writes the
 * instance fields.
 */
package unnamed;

import java.util.ArrayList;

public final class TimingPropagator {
    public ArrayList items;
    public TimedActivity graph;

    // Smallest position reached from the edge through its dependents and, for an end edge, back through the owner's start edge.
    public static long computeLatest(Edge edge, long baseTime) {
        TimedActivity successor = edge.owner;
        // An edge owned by a TerminalNode ends the walk and returns baseTime unchanged.
        if (successor instanceof TerminalNode) {
            return baseTime;
        }

        // Each dependent Edge of another activity is visited at baseTime plus its offset, and the
        // smallest result wins. Edges of the same activity and non-Edge items are skipped.
        ArrayList items = edge.dependents;
        int size = items.size();
        long best = baseTime;
        for (int i = 0; i < size; i++) {
            GraphItem item = (GraphItem) items.get(i);
            if (item instanceof Edge) {
                Edge e = (Edge) item;
                if (e.owner != successor) {
                    long candidate = computeLatest(e, baseTime + e.offset);
                    best = Math.min(best, candidate);
                }
            }
        }

        // From the end edge, the walk crosses the activity back to its start. With baseTime 100,
        // duration 30 and a start offset of 5, remaining is 70 and the bound is 65, in addition to
        // whatever the start edge's dependents yield.
        if (edge == successor.end) {
            long duration = successor.duration();
            Edge supplierEdge = successor.start;
            long remaining = baseTime - duration;
            long candidate = computeLatest(supplierEdge, remaining);
            best = Math.min(best, candidate);
            best = Math.min(best, remaining - supplierEdge.offset);
        }
        return best;
    }

    // Largest position reached from the edge through its dependents and, for a start edge, on through the owner's end edge.
    public static long computeEarliest(Edge edge, long baseTime) {
        TimedActivity predecessor = edge.owner;
        if (predecessor instanceof TerminalNode) {
            return baseTime;
        }

        ArrayList items = edge.dependents;
        int size = items.size();
        long best = baseTime;
        for (int i = 0; i < size; i++) {
            GraphItem item = (GraphItem) items.get(i);
            if (item instanceof Edge) {
                Edge e = (Edge) item;
                if (e.owner != predecessor) {
                    long candidate = computeEarliest(e, baseTime + e.offset);
                    best = Math.max(best, candidate);
                }
            }
        }

        // Mirror of the end-edge step in computeLatest. With baseTime 10, duration 20 and an end
        // offset of 4, remaining is 30 and the bound is 26, and the largest value wins.
        if (edge == predecessor.start) {
            long duration = predecessor.duration();
            Edge successorEdge = predecessor.end;
            long remaining = baseTime + duration;
            long candidate = computeEarliest(successorEdge, remaining);
            best = Math.max(best, candidate);
            best = Math.max(best, remaining - successorEdge.offset);
        }
        return best;
    }
}
