package unnamed;

import java.io.IOException;

/** Library internal; only the members its callers use. */
public interface ResourceDecoder {
    default Resource a(Object model, int width, int height, DecodeOptions options) throws IOException { return null; }
    default boolean b(Object model, DecodeOptions options) throws IOException { return false; }
}
