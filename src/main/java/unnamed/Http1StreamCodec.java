/*
 * Exposes its connection as an untyped, mutable public field.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Http1StreamCodec {
    public Object connection;
}
