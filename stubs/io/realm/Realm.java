// Stand-in for Realm's old (~0.88) Java API, in memory. Each configuration path has one store per process, kept
// while the process runs; a thread gets one counted instance per path (getInstance/close). Writes run in
// transactions (one writer at a time, rolled back on cancel); the async transaction runs at once on the calling
// thread, then its callback.
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public final class Realm {
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, ImplicitTransaction> STORES = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private final RealmConfiguration configuration;
    final ImplicitTransaction transaction;
    final RealmSchema schema;
    final long threadId = Thread.currentThread().getId();
    private int references;
    private boolean closed;

    private Realm(RealmConfiguration configuration, ImplicitTransaction transaction) {
        this.configuration = configuration;
        this.transaction = transaction;
        this.schema = new RealmSchema(transaction);
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new NullPointerException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        return getInstance(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        // A null configuration fails here with a NullPointerException; Realm checks for it and
        // throws IllegalArgumentException.
        Map<String, Realm> instances = INSTANCES.get();
        // A second configuration for the same path is not compared with the first one; Realm
        // throws when two configurations for one file differ.
        Realm realm = instances.get(configuration.getPath());
        if (realm == null) {
            realm = new Realm(configuration, open(configuration));
            instances.put(configuration.getPath(), realm);
        }
        realm.references++;
        return realm;
    }

    /** Gets the store of the path, creating its tables on first use and migrating an older schema version. */
    private static ImplicitTransaction open(RealmConfiguration configuration) {
        synchronized (STORES) {
            ImplicitTransaction store = STORES.get(configuration.getPath());
            RealmProxyMediator mediator = configuration.getSchemaMediator();
            if (store == null) {
                store = new ImplicitTransaction(configuration.getPath());
                store.beginWrite();
                for (Class<? extends RealmObject> clazz : mediator.getModelClasses()) {
                    mediator.createTable(clazz, store);
                }
                store.schemaVersion = configuration.getSchemaVersion();
                store.commitWrite();
                STORES.put(configuration.getPath(), store);
            } else if (store.schemaVersion < configuration.getSchemaVersion()) {
                if (configuration.getMigration() == null) {
                    throw new RealmMigrationNeededException(configuration.getPath(), "Realm on disk need to migrate from v" + store.schemaVersion + " to v" + configuration.getSchemaVersion());
                }
                store.beginWrite();
                try {
                    configuration.getMigration().migrate(new DynamicRealm(store), store.schemaVersion, configuration.getSchemaVersion());
                    store.schemaVersion = configuration.getSchemaVersion();
                    store.columnInfos.clear();
                    store.commitWrite();
                } catch (RuntimeException e) {
                    store.rollbackWrite();
                    throw e;
                }
            }
            if (store.columnInfos.isEmpty()) {
                for (Class<? extends RealmObject> clazz : mediator.getModelClasses()) {
                    store.columnInfos.put(clazz, mediator.validateTable(clazz, store));
                }
            }
            return store;
        }
    }

    public void close() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (closed || --references > 0) {
            return;
        }
        if (transaction.isInWrite()) {
            transaction.rollbackWrite();
        }
        closed = true;
        INSTANCES.get().remove(configuration.getPath());
    }

    public boolean isClosed() {
        return closed;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    // Transactions

    public void beginTransaction() {
        checkIfValid();
        transaction.beginWrite();
    }

    public void commitTransaction() {
        checkIfValid();
        // No change listeners exist here, so committing notifies nothing; Realm calls the
        // listeners registered on the path's instances after a commit.
        transaction.commitWrite();
    }

    public void cancelTransaction() {
        checkIfValid();
        transaction.rollbackWrite();
    }

    public boolean isInTransaction() {
        return transaction.isInWrite();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        try {
            // Inside an open transaction the body joins it, so its writes stand or fall with the
            // caller's; Realm runs an async transaction in its own transaction on a background
            // thread.
            if (isInTransaction()) {
                transaction.execute(this);
            } else {
                executeTransaction(transaction);
            }
        } catch (RuntimeException e) {
            if (onError == null) {
                throw e;
            }
            onError.onError(e);
            return;
        }
        if (onSuccess != null) {
            onSuccess.onSuccess();
        }
    }

    // Objects

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz, getTable(clazz), null);
    }

    public <E extends RealmObject> RealmResults<E> allObjects(Class<E> clazz) {
        return where(clazz).findAll();
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        return get(clazz, getTable(clazz).addEmptyRow());
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        return get(clazz, getTable(clazz).addEmptyRowWithPrimaryKey(primaryKeyValue));
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealm(object));
        }
        return copies;
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealmOrUpdate(object));
        }
        return copies;
    }

    private <E extends RealmObject> E copy(E object, boolean update) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (update && !getTable(modelClass(object)).hasPrimaryKey()) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + modelClass(object));
        }
        return configuration.getSchemaMediator().copyOrUpdate(this, object, update, new HashMap<RealmObject, RealmObjectProxy>());
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmObject> Class<E> modelClass(E object) {
        Class<?> clazz = object.getClass();
        return (Class<E>) (object instanceof RealmObjectProxy ? clazz.getSuperclass() : clazz);
    }

    public <E extends RealmObject> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        checkIfValid();
        if (!getTable(clazz).hasPrimaryKey()) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        try {
            return configuration.getSchemaMediator().createOrUpdateUsingJsonObject(clazz, this, json, true);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not map Json", e);
        }
    }

    /** Removes every object of the class. */
    public void clear(Class<? extends RealmObject> clazz) {
        checkIfValid();
        getTable(clazz).clear();
    }

    Table getTable(Class<? extends RealmObject> clazz) {
        return transaction.getTable(configuration.getSchemaMediator().getTableName(clazz));
    }

    <E extends RealmObject> E get(Class<E> clazz, long rowIndex) {
        E object = configuration.getSchemaMediator().newInstance(clazz, schema.getColumnInfo(clazz));
        object.realm = this;
        object.row = getTable(clazz).getUncheckedRow(rowIndex);
        return object;
    }
}
