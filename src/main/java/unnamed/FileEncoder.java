/*
 * Encoder interface whose defaults write nothing: encode returns false and getEncodeStrategy
 * returns 0.
 */
package unnamed;

import java.io.File;

/** Library internal; only the members its callers use. */
public interface FileEncoder {
    default boolean encode(Object obj, File file, EncodeOptions encodeOptions) { return false; }
    default int getEncodeStrategy(EncodeOptions encodeOptions) { return 0; }
}
