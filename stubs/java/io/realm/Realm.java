package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * In-memory stand-in for Realm Java, written for this project (the real library needs Android's
 * native code). Each configuration name has one store in the process, shared by all instances.
 * Writes store copies of the given objects; queries return the stored objects themselves, so
 * changing them inside a transaction changes the stored data, as with managed objects.
 */
public class Realm implements Closeable {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;
    final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    /** Work of a write transaction. */
    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** Objects of one configuration by model class. backup is set while a write transaction runs. */
    static final class Store {
        final Map<Class<?>, List<Object>> tables = new HashMap<>();
        final Set<RealmResults<?>> observed = Collections.newSetFromMap(new IdentityHashMap<>());
        Map<Class<?>, List<Object>> backup;
        int version;

        List<Object> table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, k -> new ArrayList<>());
        }

        void check() {
            if (backup == null) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Nothing is kept on disk, so the context is not used. */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return getInstance(defaultConfiguration);
    }

    /**
     * Unlike Realm Java, which caches one reference-counted instance per thread and configuration
     * and rejects use from another thread, this stub returns a new instance on every call and
     * checks no thread.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        return new Realm(STORES.computeIfAbsent(configuration.name, k -> new Store()));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public void beginTransaction() {
        if (store.backup != null) throw new IllegalStateException("The Realm is already in a write transaction.");
        store.backup = new HashMap<>();
        store.tables.forEach((clazz, rows) -> store.backup.put(clazz, new ArrayList<>(rows)));
    }

    /** Change listeners of RealmResults hear of the commit later on this thread's looper. */
    public void commitTransaction() {
        store.check();
        store.backup = null;
        store.version++;
        post(() -> {
            for (RealmResults<?> results : new ArrayList<>(store.observed)) results.notifyListeners();
        });
    }

    /** Puts back the objects added or deleted since beginTransaction; changed fields stay changed. */
    public void cancelTransaction() {
        // Realm Java also rolls back fields changed inside the transaction, which this stub does
        // not.
        store.check();
        store.tables.clear();
        store.tables.putAll(store.backup);
        store.backup = null;
        store.version++;
    }

    public boolean isInTransaction() {
        return store.backup != null;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    /**
     * Runs the transaction later on this thread's looper (at once if the thread has none), then
     * calls onSuccess, or onError with what the transaction threw.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        // Realm Java runs the transaction on a background thread and returns a RealmAsyncTask.
        // Here it runs later on the calling thread's looper and nothing is returned, so a test
        // must idle that looper before it sees the result.
        post(() -> {
            try {
                executeTransaction(transaction);
            } catch (RuntimeException | Error e) {
                if (onError == null) throw e;
                onError.onError(e);
                return;
            }
            if (onSuccess != null) onSuccess.onSuccess();
        });
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    /** Stores a copy; a primary key value already stored throws. */
    public void insert(RealmModel object) {
        put(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) put(object, false);
    }

    /** Stores a copy, or copies all fields onto the stored object with the same primary key. */
    public void insertOrUpdate(RealmModel object) {
        put(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) put(object, true);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return put(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return put(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) stored.add(put(object, true));
        return stored;
    }

    public void deleteAll() {
        store.check();
        store.tables.clear();
    }

    /** Nothing to release: the store lives as long as the process. */
    @Override
    public void close() {
    }

    @SuppressWarnings("unchecked")
    private <E> E put(E object, boolean update) {
        store.check();
        if (object instanceof RealmObject && ((RealmObject) object).realm$store == store) return object;
        List<Object> table = store.table(object.getClass());
        Field key = null;
        for (Field f : fields(object.getClass())) if (f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) key = f;
        E target = null;
        for (Object row : key == null ? Collections.emptyList() : table) if (Objects.equals(get(key, row), get(key, object))) target = (E) row;
        if (target != null && !update) throw new IllegalArgumentException("Primary key value already exists: " + get(key, object));
        try {
            if (target == null) {
                Constructor<?> constructor = object.getClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                target = (E) constructor.newInstance();
                if (target instanceof RealmObject) ((RealmObject) target).realm$store = store;
                table.add(target);
            }
            // Every instance field is copied as a plain reference, @Ignore fields included, and
            // linked objects or lists are not stored themselves. Realm Java leaves ignored fields
            // out and copies linked objects into the Realm too.
            for (Field f : fields(object.getClass())) f.set(target, f.get(object));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return target;
    }

    /** Instance fields of a model class, its superclasses below RealmObject included. */
    static synchronized List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, k -> {
            List<Field> list = new ArrayList<>();
            for (Class<?> c = k; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            return list;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object get(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void post(Runnable task) {
        Looper looper = Looper.myLooper();
        if (looper == null) task.run();
        else new Handler(looper).post(task);
    }
}
