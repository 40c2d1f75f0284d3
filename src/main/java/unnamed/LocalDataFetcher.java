/*
 * Base fetcher that opens local data either from an asset path or from a content Uri and reports
 * the result to a FetchCallback. Kind 0 needs an AssetManager context and a String location; any
 * other kind needs a ContentResolver and a Uri. The opened object is kept in data so cleanup can
 * close it later. Subclasses decide how data is opened and closed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalDataFetcher implements DataFetcher {
    public final int kind;
    public final Comparable location;
    public final Object context;
    /**
     * Set by loadData on success and read by cleanup; it stays null until a load succeeds.
     */
    public Object data;

    public LocalDataFetcher(int kind, Comparable location, Object context) {
        this.kind = kind;
        this.context = context;
        this.location = location;
    }

    @Override
    public final void loadData(Priority priority, FetchCallback callback) {
        switch (this.kind) {
            case 0:
                try {
                    // The casts must match kind: a mismatched context or location throws
                    // ClassCastException instead of reaching the callback.
                    this.data = openAssetData((AssetManager) this.context, (String) this.location);
                    callback.onDataReady(this.data);
                    return;
                } catch (IOException e) {
                    Log.isLoggable("AssetPathFetcher", Log.DEBUG);
                    callback.onLoadFailed(e);
                    return;
                }
            default:
                try {
                    this.data = openUriData((ContentResolver) this.context, (Uri) this.location);
                    callback.onDataReady(this.data);
                    return;
                } catch (FileNotFoundException e2) {
                    Log.isLoggable("LocalUriFetcher", Log.DEBUG);
                    callback.onLoadFailed(e2);
                    return;
                }
        }
    }

    @Override
    public final void cleanup() {
        switch (this.kind) {
            case 0:
                Object data = this.data;
                // Nothing was opened, so there is nothing to close.
                if (data == null) {
                    return;
                }
                try {
                    closeData(data);
                    return;
                } catch (IOException e) {
                    // Close failures are swallowed, so cleanup never passes an IOException on to
                    // its caller.
                    return;
                }
            default:
                Object data2 = this.data;
                if (data2 == null) {
                    return;
                }
                try {
                    closeData(data2);
                    return;
                } catch (IOException e2) {
                    return;
                }
        }
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
        }
    }

    @Override
    public final int h() {
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    private void clearState() {
    }

    private void resetState() {
    }

    public abstract void closeData(Object data) throws IOException;

    public abstract Object openUriData(ContentResolver resolver, Uri uri) throws FileNotFoundException;

    public abstract Object openAssetData(AssetManager manager, String path) throws IOException;
}
