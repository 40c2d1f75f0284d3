/*
 * cancel accepts a CancellationException and returns without acting on it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** Library internal; only the members its callers use. */
public class JobHandle {
    public void cancel(CancellationException a0) { }
}
