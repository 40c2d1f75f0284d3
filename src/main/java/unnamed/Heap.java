/*
 * Offers removal of a DelayedTask; remove has an empty body.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Heap {
    public void remove(DelayedTask a0) { }
}
