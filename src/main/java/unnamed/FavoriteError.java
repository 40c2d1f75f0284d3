/*
 * Realm error callback for an async write: it stores the Throwable in the shared ResultHolder and
 * overwrites any earlier value there.
 */
package unnamed;

import io.realm.Realm;

/**
 * The failure of a FavoriteTransaction, handed to its holder.
 */
public final class FavoriteError implements Realm.Transaction.OnError {
    public final ResultHolder holder;

    public FavoriteError(ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(Throwable error) {
        holder.error = error;
    }
}
