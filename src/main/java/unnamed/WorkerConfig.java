/*
 * Holds an ErrorHandler and a strictNetwork flag, both unset by default.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class WorkerConfig {
    public ErrorHandler errorHandler;
    public boolean strictNetwork;
}
