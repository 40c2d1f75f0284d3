/*
 * Only isManaged and isValid are added to List here, while Realm Java's interface also extends
 * RealmCollection and declares first, last, sort and snapshot methods.
 */
package io.realm;

import java.util.List;

/** In-memory stand-in for Realm Java's OrderedRealmCollection, written for this project. */
public interface OrderedRealmCollection<E> extends List<E> {
    /** True when the collection belongs to a Realm. */
    boolean isManaged();

    boolean isValid();
}
