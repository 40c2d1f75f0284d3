/*
 * Stores the failure in holder.error, so a later check of the holder shows that the asynchronous
 * write failed.
 */
package unnamed;

import io.realm.Realm;

/**
 * The failure of a AddRecentTransaction, handed to its holder.
 */
public final class AddRecentError implements Realm.Transaction.OnError {
    public final ResultHolder holder;

    public AddRecentError(ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(Throwable error) {
        holder.error = error;
    }
}
