/*
 * Sets holder.error to null on success, so a null error after the write means it finished.
 */
package unnamed;

import io.realm.Realm;

/**
 * The end of a AddRecentTransaction, handed to its holder.
 */
public final class AddRecentSuccess implements Realm.Transaction.OnSuccess {
    public final ResultHolder holder;

    public AddRecentSuccess(ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess() {
        holder.error = null;
    }
}
