/*
 * Holds an unstable content-provider client for one URI and runs queries through it until release.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

public final class ProviderClientHolder {

    public final ContentProviderClient provider;

    public final int mode;

    public ProviderClientHolder(Context context, Uri uri, int mode) {
        this.mode = mode;
        // Every mode acquires an unstable client; it is null when no provider matches the URI,
        // which both release and query check.
        switch (mode) {
            case 1:
                this.provider = context.getContentResolver().acquireUnstableContentProviderClient(uri);
                break;
            default: this.provider = context.getContentResolver().acquireUnstableContentProviderClient(uri);
        }
    }

    /**
     * Releases the client; call it once, after the last query.
     */
    public final void release() {
        switch (this.mode) {
            case 0:
            default:
                if (this.provider != null) {
                    this.provider.release();
                }
        }
    }

    public final Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        switch (this.mode) {
            case 0:
            default:
                Cursor result = null;
                if (this.provider != null) {
                    try {
                        // The selection is fixed to "query = ?", so selectionArgs must hold
                        // exactly one value; sort order and cancellation signal are null.
                        result = this.provider.query(uri, projection, "query = ?", selectionArgs, null, null);
                    } catch (RemoteException ignored) {
                    }
                }
                // Null when there is no client or the provider call throws RemoteException; the
                // caller owns a non-null cursor and must close it.
                return result;
        }
    }
}
