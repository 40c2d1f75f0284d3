package unnamed;

/** Library internal; only the members its callers use. */
public interface Callback2 {
    default double applyGamma(double d) { return 0; }
}
