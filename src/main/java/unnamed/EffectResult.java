/*
 * Result value constructed from an EffectTarget.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class EffectResult {
    public EffectResult(EffectTarget a0) {}
}
