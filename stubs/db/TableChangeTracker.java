// Stand-in for Room's InvalidationTracker of a database that this app never opens: it is never initialized, so a refresh finds nothing.
package db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import sqlite.SQLiteDatabaseWrapper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class TableChangeTracker {
    public final RoomDatabase database = new RoomDatabase();
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    /** Entries (Map.Entry of observer and TableObserverEntry). */
    public final Set observers = new LinkedHashSet();
    public SQLiteStatement cleanupStatement;

    /** False: the database is not open. */
    public boolean ensureInitialized() {
        return false;
    }

    /** Stand-in for RoomDatabase. */
    public static final class RoomDatabase {
        public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
        public final OpenHelper openHelper = new OpenHelper();
        public boolean refreshInTransaction;

        public Cursor query(Object query) {
            throw new IllegalStateException("Cannot perform this operation because there is no current transaction.");
        }
    }

    /** Stand-in for SupportSQLiteOpenHelper. */
    public static final class OpenHelper {
        public SQLiteDatabaseWrapper getWritableDatabase() {
            throw new IllegalStateException("The database is not open.");
        }
    }
}
