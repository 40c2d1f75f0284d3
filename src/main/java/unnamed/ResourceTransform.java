/*
 * Interface whose default transform returns null, not its input.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface ResourceTransform {
    default Listener transform(Listener resource, TranscodeOptions options) { return null; }
}
