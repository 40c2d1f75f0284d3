/*
 * Stub with a single active flag, false by default.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Request2 {
    public boolean active;
}
