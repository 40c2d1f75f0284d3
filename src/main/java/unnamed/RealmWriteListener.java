/*
 * Serves as both success and error listener of one async transaction. It forwards each outcome,
 * with the stored callback, to RealmRepository.
 */
package unnamed;

import io.realm.Realm;

/**
 * Passes the end of an async Realm write on to a RealmCallback (null: nobody is told).
 */
public class RealmWriteListener implements Realm.Transaction.OnSuccess, Realm.Transaction.OnError {
    public final RealmCallback callback;

    public RealmWriteListener(RealmCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        RealmRepository.notifyChanged(callback);
    }

    @Override
    public final void onError(Throwable error) {
        RealmRepository.notifyError(callback, error);
    }
}
