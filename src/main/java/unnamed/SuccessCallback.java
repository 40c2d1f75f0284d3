/*
 * Realm transaction success listener that passes its stored callback to
 * RealmRepository.notifyChanged once the transaction succeeds.
 */
package unnamed;

import io.realm.Realm;

public final class SuccessCallback implements Realm.Transaction.OnSuccess {
    public final RealmCallback syncTask;

    public SuccessCallback(RealmCallback task) {
        this.syncTask = task;
    }

    @Override
    public final void onSuccess() {
        RealmRepository.notifyChanged(this.syncTask);
    }
}
