/*
 * Holds two int keys, clearTagKey and timeTagKey, as mutable public fields.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class TagConfig {
    public int clearTagKey;
    public int timeTagKey;
}
