/*
 * Supplies the Room database for the log table. It creates the table, checks the schema after
 * migrations, passes create and open events to registered callbacks, and hands out one shared DAO.
 * createOpenHelper plugs a RoomOpenHelper delegate into the configured SQLite open helper factory.
 * When the database opens, the delegate's onOpen stores it in mDatabase and starts invalidation
 * tracking.
 */
package com.evlaria.frameworks.buttonservice.log.db;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import java.util.HashMap;
import java.util.HashSet;

public final class LogDatabase_Impl extends LogDatabase {
    /**
     * volatile so the double-checked lock in getLogDao publishes a fully built DAO to other
     * threads.
     */
    public volatile LogDao _logDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Tracks changes only on the log table; the two empty maps mean there are no shadow tables
        // or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "log");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // 1 is the schema version given to Room, the same value as DBConstants.LOG_DB_VERSION;
        // Room compares the hash strings passed after the delegate against room_master_table when
        // the database opens.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase sqlDatabase) {
                // The column types and NOT NULL constraints here must match the expected TableInfo
                // in validateMigration, or the migration check throws.
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `content` TEXT NOT NULL, `cloudFlag` TEXT NOT NULL)");
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in the fixed row 42 of Room's master table,
                // replacing any earlier value.
                sqlDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1e76ae5948872f78452bd16b18a13dc4')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase sqlDatabase) {
                // Drops only the log table; room_master_table stays in place.
                sqlDatabase.execSQL("DROP TABLE IF EXISTS `log`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase sqlDatabase) {
                // mCallbacks is null when no callbacks were registered, so the loop is guarded.
                if (LogDatabase_Impl.this.mCallbacks != null) {
                    int size = LogDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LogDatabase_Impl.this.mCallbacks.get(i)).onCreate(sqlDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase sqlDatabase) {
                // The opened database is stored before invalidation tracking starts, so the
                // tracker and the callbacks see the same connection.
                LogDatabase_Impl.this.mDatabase = sqlDatabase;
                LogDatabase_Impl.this.internalInitInvalidationTracker(sqlDatabase);
                if (LogDatabase_Impl.this.mCallbacks != null) {
                    int size = LogDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LogDatabase_Impl.this.mCallbacks.get(i)).onOpen(sqlDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase sqlDatabase) {
                // Removes full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(sqlDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase sqlDatabase) {
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase sqlDatabase) {
                // Builds the expected schema: id is the primary key at position 1, and position 0
                // marks the other columns as outside the key; all four columns are NOT NULL.
                HashMap hashMap = new HashMap(4);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                hashMap.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0));
                hashMap.put("content", new TableInfo.Column("content", "TEXT", true, 0));
                hashMap.put("cloudFlag", new TableInfo.Column("cloudFlag", "TEXT", true, 0));
                TableInfo tableInfo = new TableInfo("log", hashMap, new HashSet(0), new HashSet(0));
                // Reads the actual layout of the log table from the database; the expected layout
                // has no foreign keys and no indices.
                TableInfo read = TableInfo.read(sqlDatabase, "log");
                // A mismatch stops the open with an exception that prints both the expected and
                // the found layout.
                if (!tableInfo.equals(read)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Migration didn't properly handle log(com.evlaria.frameworks.buttonservice.log.db.Log).\n Expected:\n");
                    sb.append(tableInfo);
                    sb.append("\n Found:\n");
                    sb.append(read);
                    throw new IllegalStateException(sb.toString());
                }
            }
        }, "1e76ae5948872f78452bd16b18a13dc4", "3ef7199be598e6814da70cf3eed15c90");
        // The open helper gets the configured name and the Room helper as its callback, so create,
        // upgrade and open events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
        // Clearing runs blocking SQL, so it is refused on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes the rows but keeps the table, so the schema and the master-table hash stay
            // intact.
            writableDatabase.execSQL("DELETE FROM `log`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it happens even if the delete fails; the WAL checkpoint is
            // forced and its cursor closed at once, since only its side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LogDao getLogDao() {
        // Fast path without locking once the DAO exists.
        if (this._logDao != null) {
            return this._logDao;
        }
        LogDao logDao;
        synchronized (this) {
            // Checked again under the lock, so two threads racing past the first check still
            // create only one LogDao_Impl.
            if (this._logDao == null) {
                this._logDao = new LogDao_Impl(this);
            }
            logDao = this._logDao;
        }
        return logDao;
    }
}
