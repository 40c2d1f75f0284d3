package io.realm.internal;

/**
 * In-memory stand-in for Realm Java's RealmObjectProxy, written for this project. No class here
 * implements it: the in-memory store has no generated proxies.
 */
public interface RealmObjectProxy {
    /**
     * Realm's interface also declares realmGet$proxyState.
     */
    void realm$injectObjectContext();
}
