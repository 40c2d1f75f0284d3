package unnamed;

/**
 * Told when a RealmRepository write has ended: RealmRepository calls its onChange (or onChanged,
 * onRealmChanged, onSuccess) or its onError (onFailed, onFailure) when the object has one.
 */
public interface RealmCallback {
}
