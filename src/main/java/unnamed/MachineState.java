/*
 * Built from a string and started by calling run.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class MachineState {
    public MachineState(String a0) {}
    public void run() { }
}
