package unnamed;

import android.net.Uri;

/** Library internal; only the members its callers use. */
public class nM {
    public Resource c(Uri a0, pE a1) { return null; }
}
