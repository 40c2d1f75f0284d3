/*
 * The constructor takes two streams and an int but keeps none of them.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class DecodeCallbacks {
    public DecodeCallbacks(BufferedStream a0, int a1, PassthroughStream a2) {}
}
