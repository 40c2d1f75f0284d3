/*
 * Factory interface whose default create ignores the parent and returns null.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface ViewFactory {
    default ViewHolderBinding create(ViewGroupContext parent) { return null; }
}
