package io.realm;

import java.util.ArrayList;

/**
 * In-memory stand-in for Realm Java's RealmList, written for this project. Every RealmList here is
 * unmanaged: a plain list that cannot be observed.
 */
public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    @Override
    public boolean isManaged() {
        // Always false, while Realm's lists taken from managed objects report true.
        return false;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        throw new IllegalStateException("Only RealmList managed by Realm instance can be observed.");
    }

    public void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
        throw new IllegalStateException("Only RealmList managed by Realm instance can be observed.");
    }
}
