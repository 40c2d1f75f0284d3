/*
 * A RealmWriteListener that passes its RealmCallback to the superclass and adds nothing.
 */
package unnamed;

/**
 * Failure of RealmRepository's saveProgressAsync write.
 */
public final class SaveProgressError extends RealmWriteListener {
    public SaveProgressError(RealmCallback callback) {
        super(callback);
    }
}
