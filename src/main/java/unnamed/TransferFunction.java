/*
 * Maps one double to another through applyGamma, which returns zero by default.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface TransferFunction {
    default double applyGamma(double d) { return 0; }
}
