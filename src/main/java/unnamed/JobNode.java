/*
 * A JobHandle whose onCompletion ignores its three arguments and returns null.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class JobNode extends JobHandle {
    public Object onCompletion(boolean a0, boolean a1, BoundLambda a2) { return null; }
}
