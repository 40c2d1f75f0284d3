package io.realm;

/** In-memory stand-in for Realm Java's RealmModel, written for this project: marks model classes. */
public interface RealmModel {
}
