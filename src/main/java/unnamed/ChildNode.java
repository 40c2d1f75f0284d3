/*
 * A default iterator that returns null unless an implementer overrides it.
 */
package unnamed;

import java.util.Iterator;

/** Library internal; only the members its callers use. */
public interface ChildNode {
    default Iterator iterator() { return null; }
}
