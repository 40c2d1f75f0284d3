/*
 * Resource implementation; get is the only member callers use.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class DrawableResource implements Resource {
    public Object get() { return null; }
}
