/*
 * Decoder interface whose defaults handle nothing and decode to null.
 */
package unnamed;

import java.io.IOException;

/** Library internal; only the members its callers use. */
public interface ResourceDecoder {
    default Resource decode(Object model, int width, int height, DecodeOptions options) throws IOException { return null; }
    default boolean handles(Object model, DecodeOptions options) throws IOException { return false; }
}
