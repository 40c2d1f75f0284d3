package io.realm;

/** In-memory stand-in for Realm Java's Sort, written for this project. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
