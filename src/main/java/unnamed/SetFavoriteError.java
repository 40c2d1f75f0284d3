/*
 * Passes its RealmCallback to RealmWriteListener and adds no behaviour of its own.
 */
package unnamed;

/**
 * Failure of RealmRepository's setFavoriteAsync write.
 */
public final class SetFavoriteError extends RealmWriteListener {
    public SetFavoriteError(RealmCallback callback) {
        super(callback);
    }
}
