/*
 * Built from a Source and a Descriptor.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Pipeline {
    public Pipeline(Source a0, Descriptor a1) {}
}
