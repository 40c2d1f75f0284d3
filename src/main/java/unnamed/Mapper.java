/*
 * Maps one object to another; the default apply returns null unless overridden.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface Mapper {
    default Object apply(Object opt2) { return null; }
}
