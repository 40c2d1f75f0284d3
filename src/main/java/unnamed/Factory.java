/*
 * Interface whose two constant fields, descriptor and source, are both null.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface Factory {
    Object descriptor = null;
    Object source = null;
}
