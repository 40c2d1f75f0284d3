/*
 * Mutable holder of an active flag, a load target and a cancelled flag.
 */
package unnamed;

public final class LoadState {

    public boolean active;
    public LoadTarget target;
    public boolean cancelled;

    public LoadState() {
    }
}
