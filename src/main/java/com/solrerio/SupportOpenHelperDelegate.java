/*
 * Adapts Android's SQLiteOpenHelper to the PhaseId interface: the outer class forwards close, name
 * lookup, writable access and write-ahead logging to one OpenHelper. OpenHelper passes each
 * lifecycle hook to the PhaseId.Callback with a WrappedSqlDatabase kept in a one-slot array that
 * it shares with its corruption handler, so hooks get one wrapper per database. getWritableDb
 * notes whether an upgrade or downgrade ran during the open, and if so closes and reopens so
 * onOpen arrives on a fresh connection.
 */
package com.solrerio;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SupportOpenHelperDelegate implements PhaseId {
    public final OpenHelper delegate;

    public SupportOpenHelperDelegate(Context context, String name, PhaseId.Callback callback) {
        this.delegate = createDelegate(context, name, callback);
    }

    public final OpenHelper createDelegate(Context context, String name, PhaseId.Callback callback) {
        // The error handler is built inside the super call, before this exists, so it can only
        // capture the array parameter. Creating the array here lets the handler and the helper
        // share one slot.
        return new OpenHelper(context, name, new WrappedSqlDatabase[1], callback);
    }

    @Override // com.solrerio.PhaseId
    public void close() {
        this.delegate.close();
    }

    @Override // com.solrerio.PhaseId
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override // com.solrerio.PhaseId
    public SqlDatabase getWritableDatabase() {
        return this.delegate.getWritableDb();
    }

    @Override // com.solrerio.PhaseId
    public void setWriteAheadLoggingEnabled2(boolean z) {
        this.delegate.setWriteAheadLoggingEnabled(z);
    }

    public static class OpenHelper extends SQLiteOpenHelper {
        public final PhaseId.Callback callback;
        public final WrappedSqlDatabase[] dbHolder;
        public boolean migrating;

        public OpenHelper(Context context, String name, WrappedSqlDatabase[] dbHolder, PhaseId.Callback callback) {
            // callback.version is the schema version that decides whether onUpgrade or onDowngrade
            // runs. A null factory selects SQLiteOpenHelper's default cursor factory.
            super(context, name, null, callback.version, new DatabaseErrorHandler() {
                @Override
                public void onCorruption(SQLiteDatabase sQLiteDatabase) {
                    callback.onCorruption(OpenHelper.wrapDatabase(dbHolder, sQLiteDatabase));
                }
            });
            this.callback = callback;
            this.dbHolder = dbHolder;
        }

        // reuses the cached wrapper while it still wraps the same database
        public static WrappedSqlDatabase wrapDatabase(WrappedSqlDatabase[] dbHolder, SQLiteDatabase sQLiteDatabase) {
            WrappedSqlDatabase wrapped = dbHolder[0];
            // A new wrapper replaces the cached one when the slot is empty or isDelegate says it
            // wraps a different SQLiteDatabase.
            if (wrapped == null || !wrapped.isDelegate(sQLiteDatabase)) {
                dbHolder[0] = new WrappedSqlDatabase(sQLiteDatabase);
            }
            return dbHolder[0];
        }

        @Override // android.database.sqlite.SQLiteOpenHelper
        public void close() {
            synchronized (this) {
                super.close();
                // Clearing the slot after closing makes the next wrap build a new wrapper instead
                // of returning one for the closed database.
                this.dbHolder[0] = null;
            }
        }

        public SqlDatabase getWritableDb() {
            synchronized (this) {
                // The flag is reset before opening, so it reflects only the hooks that run during
                // this open.
                this.migrating = false;
                SQLiteDatabase writableDatabase = super.getWritableDatabase();
                // reopen after a migration so the callbacks see a fresh connection
                if (this.migrating) {
                    // close synchronizes on the same monitor, and Java locks are reentrant, so
                    // this nested call does not block.
                    close();
                    // The second open finds the version already migrated, so no migration hook
                    // runs, migrating stays false and onOpen is delivered.
                    return getWritableDb();
                }
                return wrap(writableDatabase);
            }
        }

        public WrappedSqlDatabase wrap(SQLiteDatabase sQLiteDatabase) {
            return wrapDatabase(this.dbHolder, sQLiteDatabase);
        }

        public void onConfigure(SQLiteDatabase sQLiteDatabase) {
            this.callback.onConfigure(wrap(sQLiteDatabase));
        }

        public void onCreate(SQLiteDatabase sQLiteDatabase) {
            this.callback.onCreate(wrap(sQLiteDatabase));
        }

        public void onDowngrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
            // Set before the callback so that getWritableDb sees a migration even if the callback
            // returns early.
            this.migrating = true;
            this.callback.onDowngrade(wrap(sQLiteDatabase), i, i2);
        }

        public void onOpen(SQLiteDatabase sQLiteDatabase) {
            // Skipped during a migrating open; the reopen in getWritableDb delivers it instead.
            if (!this.migrating) {
                this.callback.onOpen(wrap(sQLiteDatabase));
            }
        }

        public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
            // The two ints are the old and new versions, passed unchanged to the callback.
            this.migrating = true;
            this.callback.onUpgrade(wrap(sQLiteDatabase), i, i2);
        }
    }
}
