package io.realm;

/**
 * In-memory stand-in for Realm Java's RealmObject, written for this project. An object is managed
 * when it is one of the objects a Realm store holds.
 */
public abstract class RealmObject implements RealmModel {
    /** The store holding this object, null if unmanaged. Transient, so Gson and serialization skip it. */
    transient Realm.Store realm$store;

    public boolean isManaged() {
        return realm$store != null;
    }

    /** Must run inside a write transaction. */
    public void deleteFromRealm() {
        if (realm$store == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        realm$store.check();
        realm$store.table(getClass()).removeIf(row -> row == this);
    }
}
