/*
 * Built around a PassthroughStream that is passed in at construction.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class MarkStream {
    public MarkStream(PassthroughStream a0) {}
}
