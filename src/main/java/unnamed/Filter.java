/*
 * Interface with one default method, getOptions, which returns null.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface Filter {
    default Options getOptions() { return null; }
}
