/*
 * Realm success callback for an async write: it sets the holder's error to null, so after a
 * successful write the holder shows no failure.
 */
package unnamed;

import io.realm.Realm;

/**
 * The end of a FavoriteTransaction, handed to its holder.
 */
public final class FavoriteSuccess implements Realm.Transaction.OnSuccess {
    public final ResultHolder holder;

    public FavoriteSuccess(ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess() {
        holder.error = null;
    }
}
