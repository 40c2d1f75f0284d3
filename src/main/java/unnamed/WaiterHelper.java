/*
 * setWaiterThread takes a node and a thread and does nothing.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class WaiterHelper {
    public void setWaiterThread(WaiterNode node, Thread thread) {}
}
