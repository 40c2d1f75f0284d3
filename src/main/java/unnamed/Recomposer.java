package unnamed;

/** Library internal; only the members its callers use. */
public class Recomposer {
    public Object closeCause;
    public Object pendingWork;
    public JobHandle runnerJob;
    public static StateFlowValue sharedState;
    public StateFlowValue state;
    public Object stateLock;
}
