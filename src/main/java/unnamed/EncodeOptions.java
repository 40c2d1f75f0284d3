/*
 * Option set from which one value is read per EncodeOption key.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class EncodeOptions {
    public Object get(EncodeOption a0) { return null; }
}
