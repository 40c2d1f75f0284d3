/*
 * The static attach takes an entry and an owner and does nothing.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class LayoutEntry {
    public static void attach(LayoutEntry a0, EntryOwner a1) { }
}
