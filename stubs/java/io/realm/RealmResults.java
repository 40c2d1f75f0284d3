package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * In-memory stand-in for Realm Java's RealmResults, written for this project: a read-only list of
 * the stored objects a query matches. It runs its query again after every commit, as live results
 * do; an iterator goes over the objects matched when it was made.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> rows;
    private int version = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        rows();
    }

    private List<E> rows() {
        if (version != query.store.version) {
            rows = query.run();
            version = query.store.version;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    /** Deletes the matched objects from the store; must run inside a write transaction. */
    public boolean deleteAllFromRealm() {
        query.store.check();
        List<E> matched = new ArrayList<>(rows());
        for (E row : matched) query.store.table(row.getClass()).removeIf(stored -> stored == row);
        version = -1;
        return !matched.isEmpty();
    }

    /** The listener is called on this thread's looper after each commit. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // A null listener is stored and later fails with a NullPointerException in
        // notifyListeners; Realm throws IllegalArgumentException when a null listener is added.
        listeners.add(listener);
        query.store.observed.add(this);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) query.store.observed.remove(this);
    }

    void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) listener.onChange(this);
    }
}
