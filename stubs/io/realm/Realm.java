// Stand-in for Realm Java's io.realm.Realm (its native core does not load on the JVM): an in-memory object
// store (RealmStore) behind the members the app calls.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Realm {
    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;

    Realm(RealmStore store) {
        this.store = store;
    }

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** Opens the default store, running the migration when its schema version is older. */
    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("No default RealmConfiguration: call Realm.init and setDefaultConfiguration first");
        }
        return new Realm(RealmStore.Companion.open(defaultConfiguration));
    }

    /** Drops the store of that configuration; when it is the default one, the next open sets it up anew. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        if (defaultConfiguration != null && defaultConfiguration.getName().equals(configuration.getName())) {
            defaultConfiguration = null;
        }
        return RealmStore.Companion.delete(configuration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return store.query(clazz);
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    /** Runs the transaction at once on the same store, then the success callback. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransaction(transaction);
        onSuccess.onSuccess();
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return store.manage(object);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) managed.add(store.manage(object));
        return managed;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store.manage(object);
    }

    public void insertOrUpdate(RealmModel object) {
        store.manage(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) store.manage(object);
    }

    public void insert(RealmModel object) {
        store.manage(object);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.deleteAll(store.table(clazz));
    }

    public void close() {
    }
}
