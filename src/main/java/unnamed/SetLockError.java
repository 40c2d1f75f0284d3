/*
 * Forwards its RealmCallback to RealmWriteListener and adds nothing more.
 */
package unnamed;

/**
 * Failure of RealmRepository's setLockAsync write.
 */
public final class SetLockError extends RealmWriteListener {
    public SetLockError(RealmCallback callback) {
        super(callback);
    }
}
