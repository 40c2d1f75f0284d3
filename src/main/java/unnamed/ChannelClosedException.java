/*
 * An IllegalStateException that carries only the message it is given.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ChannelClosedException extends IllegalStateException {
    public ChannelClosedException(String message) { super(message); }
}
