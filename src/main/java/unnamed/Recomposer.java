/*
 * Stub holding a recomposer's lock, state, runner job, pending work and close cause.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Recomposer {
    public Object closeCause;
    public Object pendingWork;
    public JobHandle runnerJob;
    public StateFlowValue state;
    public Object stateLock;
}
