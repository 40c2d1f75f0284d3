/*
 * Holds start and end Edges and reports its duration as a long.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class TimedActivity {
    public Edge end;
    public Edge start;
    public long duration() { return 0; }
}
