/*
 * A continuation holding an execution context and a resume mode, with calls to resume, cancel
 * pending work, fetch its result and release.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class PendingContinuation {
    public ExecutionContext context;
    public int resumeMode;
    public void cancelPending(SegmentBase a0, int a1) { }
    public Object getResult() { return null; }
    public void release() { }
    public void resumeImpl(int a0, ElementCancelHandler a1, Boolean a2) { }
    public void resumeWith(Object a0) { }
}
