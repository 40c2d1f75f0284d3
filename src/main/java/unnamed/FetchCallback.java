/*
 * Callback with empty handlers for a failed load and for ready data.
 */
package unnamed;

import java.io.IOException;

/** Library internal; only the members its callers use. */
public class FetchCallback {
    public void onLoadFailed(IOException a0) { }
    public void onDataReady(Object a0) { }
}
