/*
 * Extends Heap with a base time and a task array; add leaves both unchanged.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class DelayedTaskQueue extends Heap {
    public long baseTime;
    public DelayedTask[] tasks;
    public void add(DelayedTask a0) { }
}
