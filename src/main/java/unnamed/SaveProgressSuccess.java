/*
 * Passes its RealmCallback straight to RealmWriteListener and adds no behaviour of its own.
 */
package unnamed;

/**
 * Success of RealmRepository's saveProgressAsync write.
 */
public final class SaveProgressSuccess extends RealmWriteListener {
    public SaveProgressSuccess(RealmCallback callback) {
        super(callback);
    }
}
