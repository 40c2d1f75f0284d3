/*
 * Holds two static RunState instances, named ShutDown and ShuttingDown.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class RunState {
    public static RunState ShutDown;
    public static RunState ShuttingDown;
}
