/*
 * A ContinuationHandle that adds deliver for a PendingValue and resumeWith for a UnitValue.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class SuspendedContinuation extends ContinuationHandle {
    public Object deliver(PendingValue a0) { return null; }
    public Object resumeWith(UnitValue a0) { return null; }
}
