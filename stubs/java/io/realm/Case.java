package io.realm;

/** In-memory stand-in for Realm Java's Case, written for this project: string matching mode. */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
