// Stand-in for androidx.sqlite's FrameworkSQLiteDatabase: wraps a platform database.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public final class SQLiteDatabaseWrapper {
    public final SQLiteDatabase database;

    public SQLiteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
