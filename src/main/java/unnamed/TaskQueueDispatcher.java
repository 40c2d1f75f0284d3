/*
 * Pairs a BaseDispatcher with nextTask, which yields the next Runnable.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class TaskQueueDispatcher {
    public BaseDispatcher dispatcher;
    public Runnable nextTask() { return null; }
}
