/*
 * Holds a first-draw flag in an AtomicBoolean; getInstance returns null.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class FirstDrawTracker {
    public java.util.concurrent.atomic.AtomicBoolean firstDrawDone;
    public static FirstDrawTracker getInstance() { return null; }
}
