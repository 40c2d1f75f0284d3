/*
 * Holds a shared DISPOSED marker object and a static runIn entry point.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Marker {
    public static Object DISPOSED;
    public static Object runIn(Object a0, WithFrameBlock a1, Resumption a2) { return null; }
}
