/*
 * A RealmWriteListener subclass that only passes its RealmCallback upward.
 */
package unnamed;

/**
 * Success of RealmRepository's setLockAsync write.
 */
public final class SetLockSuccess extends RealmWriteListener {
    public SetLockSuccess(RealmCallback callback) {
        super(callback);
    }
}
