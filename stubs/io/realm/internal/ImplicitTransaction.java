// Stand-in for Realm's old (~0.88) Java API, in memory: the store of one Realm path (its tables), with the write
// lock, a read lock for the other threads, the undo log of the open write transaction and a change counter.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Supplier;

public class ImplicitTransaction {
    private final String path;
    final Map<String, Table> tables = new LinkedHashMap<>();
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final ArrayList<Runnable> undo = new ArrayList<>();
    private volatile long version;
    public long schemaVersion = -1;
    public final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();

    public ImplicitTransaction(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean hasTable(String name) {
        return read(() -> tables.containsKey(name));
    }

    public Table getTable(String name) {
        Table table = read(() -> tables.get(name));
        if (table == null) {
            checkWrite();
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    public void beginWrite() {
        if (isInWrite()) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        lock.writeLock().lock();
        undo.clear();
    }

    public void commitWrite() {
        checkWrite();
        undo.clear();
        lock.writeLock().unlock();
    }

    public void rollbackWrite() {
        checkWrite();
        for (int i = undo.size() - 1; i >= 0; i--) {
            undo.get(i).run();
        }
        undo.clear();
        version++;
        lock.writeLock().unlock();
    }

    public boolean isInWrite() {
        return lock.isWriteLockedByCurrentThread();
    }

    public long getVersion() {
        return version;
    }

    void checkWrite() {
        if (!isInWrite()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Called before each change of data with the step that takes it back. */
    void changed(Runnable inverse) {
        checkWrite();
        undo.add(inverse);
        version++;
    }

    /** Reads wait while another thread has a write transaction open. */
    public <T> T read(Supplier<T> reader) {
        // In this stub, reads block while another thread holds the write lock. In Realm, readers
        // keep seeing the last committed version.
        lock.readLock().lock();
        try {
            return reader.get();
        } finally {
            lock.readLock().unlock();
        }
    }
}
