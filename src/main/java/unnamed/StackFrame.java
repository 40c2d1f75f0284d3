/*
 * Lets a frame return the frame of its caller, null by default.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface StackFrame {
    default StackFrame getCallerFrame() { return null; }
}
