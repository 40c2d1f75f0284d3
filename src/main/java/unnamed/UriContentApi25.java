/*
 * Is constructed from two Uris and a ClipDescription.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/** Library internal; only the members its callers use. */
public class UriContentApi25 {
    public UriContentApi25(Uri a0, ClipDescription a1, Uri a2) {}
}
