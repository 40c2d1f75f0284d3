/*
 * Holds the shared static SORT_ORDER property key.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class NodeProperties {
    public static PropertyKey SORT_ORDER;
}
