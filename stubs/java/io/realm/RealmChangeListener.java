package io.realm;

/** In-memory stand-in for Realm Java's RealmChangeListener, written for this project. */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
