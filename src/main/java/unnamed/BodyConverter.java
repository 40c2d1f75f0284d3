/*
 * An interface whose default convert maps any value to null.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface BodyConverter {
    default Object convert(Object value) { return null; }
}
