package unnamed;

import android.net.Uri;

/** Library internal; only the members its callers use. */
public class nM {
    public Resource c(Uri a0, DecodeOptions a1) { return null; }
}
