/*
 * A RealmWriteListener that only forwards its RealmCallback to the superclass.
 */
package unnamed;

/**
 * Success of RealmRepository's setFavoriteAsync write.
 */
public final class SetFavoriteSuccess extends RealmWriteListener {
    public SetFavoriteSuccess(RealmCallback callback) {
        super(callback);
    }
}
