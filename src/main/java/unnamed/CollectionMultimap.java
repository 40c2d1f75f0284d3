/*
 * A public raw map and an int totalSize, starting as null and zero.
 */
package unnamed;

import java.util.Map;

/** Library internal; only the members its callers use. */
public class CollectionMultimap {
    public Map map;
    public int totalSize;
}
