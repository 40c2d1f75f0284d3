/*
 * The constructor takes two URIs, a clip description and an int but keeps none of them.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/** Library internal; only the members its callers use. */
public class Descriptor {
    public Object indexedVariables;
    public Descriptor(Uri a0, ClipDescription a1, Uri a2, int a3) {}
}
