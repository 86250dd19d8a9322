/*
 * Keeps a single table, alarm, keyed by its uri column. createOpenHelper gives the factory's
 * SQLite helper a RoomOpenHelper delegate at schema version 5. That delegate creates, drops and
 * checks the table, runs the registered callbacks on create and open, and on open also stores the
 * database and starts invalidation tracking for alarm. alarmDao lazily builds one AlarmDao_Impl
 * over this database. clearAllTables empties the table and then checkpoints and compacts the file.
 */
package com.portfolio.platform.data.source.local.alarm;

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

public final class AlarmDatabase_Impl extends AlarmDatabase {
    /**
     * Volatile, so a DAO published inside the synchronized block in alarmDao is seen fully built
     * by threads that read it without taking the lock.
     */
    public volatile AlarmDao _alarmDao;

    @Override
    public void clearAllTables() {
        // Rejects calls from the main thread, because the delete, checkpoint and VACUUM below are
        // blocking disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `alarm`");
            super.setTransactionSuccessful();
        } finally {
            // This cleanup sits in finally, so the checkpoint and VACUUM run even after a failed
            // delete. endTransaction rolls back when setTransactionSuccessful was not reached.
            super.endTransaction();
            // A full WAL checkpoint copies logged pages back into the main file before VACUUM
            // rebuilds it; the returned cursor is closed at once.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while this thread still
            // holds the lock, for example when clearAllTables was called within an outer
            // transaction that the endTransaction above did not finish.
            if (!writableDatabase.isDbLockedByCurrentThread()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // com.portfolio.platform.data.source.local.alarm.AlarmDatabase
    public AlarmDao alarmDao() {
        AlarmDao alarmDao;
        // Fast path with no locking once the DAO exists; the second null check under the lock
        // stops two racing threads from building two instances.
        if (this._alarmDao != null) {
            return this._alarmDao;
        }
        synchronized (this) {
            if (this._alarmDao == null) {
                this._alarmDao = new AlarmDao_Impl(this);
            }
            alarmDao = this._alarmDao;
        }
        return alarmDao;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are mapped, so only writes to alarm notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "alarm");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 5 is the schema version compared with the one stored in the file to decide
        // whether migrations must run.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(5) {

            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Column types, nullability and the uri primary key here must agree with the
                // TableInfo built in validateMigration, or a migrated database fails that check.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `alarm` (`id` TEXT, `uri` TEXT NOT NULL, `title` TEXT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `days` TEXT, `isActive` INTEGER NOT NULL, `isRepeated` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT NOT NULL, `pinType` INTEGER NOT NULL, PRIMARY KEY(`uri`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity hash into room_master_table; it must equal the first hash
                // passed to RoomOpenHelper below, because the two are compared when the file is
                // opened.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14bf1872d7012ddb8a9749aba4e0984f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `alarm`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (AlarmDatabase_Impl.this.mCallbacks != null) {
                    int size = AlarmDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AlarmDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database reference and the invalidation tracker are set before the user
                // callbacks run, so a callback that queries through this database finds both
                // ready.
                AlarmDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AlarmDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (AlarmDatabase_Impl.this.mCallbacks != null) {
                    int size = AlarmDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AlarmDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops any FTS synchronisation triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected shape of alarm. The last Column argument is the primary-key position,
                // so uri (1) is the only key column and every other column has 0.
                HashMap hashMap = new HashMap(11);
                hashMap.put("id", new TableInfo.Column("id", "TEXT", false, 0));
                hashMap.put("uri", new TableInfo.Column("uri", "TEXT", true, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                hashMap.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0));
                hashMap.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0));
                hashMap.put("days", new TableInfo.Column("days", "TEXT", false, 0));
                hashMap.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
                hashMap.put("isRepeated", new TableInfo.Column("isRepeated", "INTEGER", true, 0));
                hashMap.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
                hashMap.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0));
                hashMap.put("pinType", new TableInfo.Column("pinType", "INTEGER", true, 0));
                // No foreign keys or indices are expected; TableInfo.read returns what the file
                // actually holds, and equals compares the two.
                TableInfo tableInfo = new TableInfo("alarm", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "alarm");
                if (tableInfo.equals(read)) {
                    return;
                }
                // Thrown when a migration leaves alarm in any other shape; the message prints the
                // expected and the found table info side by side.
                throw new IllegalStateException("Migration didn't properly handle alarm(com.portfolio.platform.data.source.local.alarm.Alarm).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "14bf1872d7012ddb8a9749aba4e0984f", "49074030507e5c41c4f79c122790dd1c");
        // The RoomOpenHelper becomes the callback of the helper built by the configured factory,
        // which uses the configured file name.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }
}
