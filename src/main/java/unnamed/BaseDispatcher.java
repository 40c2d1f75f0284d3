/*
 * A PendingValue that dispatches a TaskRunnable on a TaskQueueDispatcher and reports whether
 * dispatch is needed.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class BaseDispatcher extends PendingValue {
    public void dispatch(TaskQueueDispatcher a0, TaskRunnable a1) { }
    public boolean needsDispatch() { return false; }
}
