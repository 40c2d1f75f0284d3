/*
 * createErrorVariable returns null whatever int it gets; hasSimpleDefinition is untyped.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ConstraintSystem {
    public Object hasSimpleDefinition;
    public SolverVariable createErrorVariable(int a0) { return null; }
}
