/*
 * Stub whose decode returns null for any Uri and options.
 */
package unnamed;

import android.net.Uri;

/** Library internal; only the members its callers use. */
public class ResourceDrawableDecoder {
    public Resource decode(Uri a0, DecodeOptions a1) { return null; }
}
