/*
 * Passes its RealmCallback to RealmWriteListener and adds no behaviour of its own.
 */
package unnamed;

/**
 * Success of RealmRepository's updateRecentAsync write.
 */
public final class UpdateRecentSuccess extends RealmWriteListener {
    public UpdateRecentSuccess(RealmCallback callback) {
        super(callback);
    }
}
