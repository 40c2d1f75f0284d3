/*
 * Passes its RealmCallback to RealmWriteListener and adds no behaviour of its own.
 */
package unnamed;

/**
 * Failure of RealmRepository's updateRecentAsync write.
 */
public final class UpdateRecentError extends RealmWriteListener {
    public UpdateRecentError(RealmCallback callback) {
        super(callback);
    }
}
