/*
 * Graph item with a dependents list, an integer offset and an owning TimedActivity.
 */
package unnamed;

import java.util.ArrayList;

/** Library internal; only the members its callers use. */
public class Edge extends GraphItem {
    public ArrayList dependents;
    public int offset;
    public TimedActivity owner;
}
