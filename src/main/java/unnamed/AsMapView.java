/*
 * A map view over a CollectionMultimap and a submap, with clear, an emptiness check and a key-set
 * query.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

/** Library internal; only the members its callers use. */
public class AsMapView {
    public CollectionMultimap multimap;
    public java.util.Map submap;
    public void clear() { }
    public boolean isEmpty() { return false; }
    public java.util.Set keySet() { return null; }
}
