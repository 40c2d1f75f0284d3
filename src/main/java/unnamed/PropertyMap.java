/*
 * Stub holding a single raw Map of values.
 */
package unnamed;

import java.util.Map;

/** Library internal; only the members its callers use. */
public class PropertyMap {
    public java.util.Map values;
}
