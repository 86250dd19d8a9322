/*
 * Room database for goal tracking. It builds one GoalTrackingDao on first request and registers
 * the goalTrackingRaw, goalTrackingDay and goalSetting tables with the invalidation tracker. It
 * also supplies the open helper, whose delegate creates, drops and validates those tables at
 * schema version 2. When the database opens, the delegate stores the handle before it starts
 * invalidation tracking and calls the registered callbacks. clearAllTables empties all three
 * tables in one transaction, then checkpoints the write-ahead log and, when it can, vacuums the
 * file.
 */
package com.portfolio.platform.data.source.local.hybrid.goaltracking;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.TableInfo;
import java.util.HashMap;
import java.util.HashSet;

public final class GoalTrackingDatabase_Impl extends GoalTrackingDatabase {
    /**
     * Null until the first getGoalTrackingDao call. It is volatile so the unlocked read in that
     * method sees a fully built DAO that another thread published.
     */
    public volatile GoalTrackingDao _goalTrackingDao;

    @Override
    public GoalTrackingDao getGoalTrackingDao() {
        GoalTrackingDao goalTrackingDao;
        // Double-checked locking: the fast path skips the lock once the DAO exists. The second
        // null check inside the lock stops two racing threads from each building a DAO.
        if (this._goalTrackingDao != null) {
            return this._goalTrackingDao;
        }
        synchronized (this) {
            if (this._goalTrackingDao == null) {
                this._goalTrackingDao = new GoalTrackingDao_Impl(this);
            }
            goalTrackingDao = this._goalTrackingDao;
        }
        return goalTrackingDao;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views. Only writes to these three named
        // tables notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "goalTrackingRaw", "goalTrackingDay", "goalSetting");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Uses the configured SQLite helper factory. RoomOpenHelper gets the version-2 delegate
        // below and two hash strings, which it compares against room_master_table on open to
        // detect a schema that does not match.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {

            @Override
            public void createAllTables(SupportSQLiteDatabase sqlDatabase) {
                // One row per raw tracking entry, keyed by its text id.
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `goalTrackingRaw` (`pinType` INTEGER NOT NULL, `id` TEXT NOT NULL, `trackedAt` TEXT NOT NULL, `timezoneOffsetInSecond` INTEGER NOT NULL, `date` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Keyed by date, so the table holds at most one summary row per date.
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `goalTrackingDay` (`pinType` INTEGER NOT NULL, `date` TEXT NOT NULL, `totalTracked` INTEGER NOT NULL, `goalTarget` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`date`))");
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `goalSetting` (`id` INTEGER NOT NULL, `currentTarget` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The master table always holds a single row with id 42. INSERT OR REPLACE
                // overwrites it, so the stored hash is always the current one that later opens
                // check.
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac5e072da94cafa67a74f62806ddb95f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase sqlDatabase) {
                // Drops only the three entity tables; room_master_table is left in place.
                sqlDatabase.execSQL("DROP TABLE IF EXISTS `goalTrackingRaw`");
                sqlDatabase.execSQL("DROP TABLE IF EXISTS `goalTrackingDay`");
                sqlDatabase.execSQL("DROP TABLE IF EXISTS `goalSetting`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase sqlDatabase) {
                // mCallbacks is null when no callbacks were registered. Otherwise callbacks run by
                // index in list order.
                if (GoalTrackingDatabase_Impl.this.mCallbacks != null) {
                    int size = GoalTrackingDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) GoalTrackingDatabase_Impl.this.mCallbacks.get(i)).onCreate(sqlDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase sqlDatabase) {
                // mDatabase must be set before the invalidation tracker is initialized and before
                // callbacks run, because both work on the open database.
                GoalTrackingDatabase_Impl.this.mDatabase = sqlDatabase;
                GoalTrackingDatabase_Impl.this.internalInitInvalidationTracker(sqlDatabase);
                if (GoalTrackingDatabase_Impl.this.mCallbacks != null) {
                    int size = GoalTrackingDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) GoalTrackingDatabase_Impl.this.mCallbacks.get(i)).onOpen(sqlDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase sqlDatabase) {
                // Runs before migrations and removes full-text-search sync triggers, so migration
                // steps alter tables without those triggers firing.
                DBUtil.dropFtsSyncTriggers(sqlDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase sqlDatabase) {
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase sqlDatabase) {
                // Checks the three tables in order: raw, day, then setting. The first mismatch
                // throws, and the message shows the expected schema and the found schema. Each
                // Column takes a name, a type affinity, not-null, and a primary-key position,
                // where 1 is the first key column and 0 is not a key. The empty sets mean no
                // foreign keys and no indices.
                TableInfo tableInfo;
                TableInfo tableInfo2;
                HashMap hashMap = new HashMap(7);
                hashMap.put("pinType", new TableInfo.Column("pinType", "INTEGER", true, 0));
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                hashMap.put("trackedAt", new TableInfo.Column("trackedAt", "TEXT", true, 0));
                hashMap.put("timezoneOffsetInSecond", new TableInfo.Column("timezoneOffsetInSecond", "INTEGER", true, 0));
                hashMap.put("date", new TableInfo.Column("date", "TEXT", true, 0));
                hashMap.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
                hashMap.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
                TableInfo tableInfo3 = new TableInfo("goalTrackingRaw", hashMap, new HashSet(0), new HashSet(0));
                // Reads the table's actual columns from the opened database so they can be
                // compared with the expected description.
                TableInfo read = TableInfo.read(sqlDatabase, "goalTrackingRaw");
                if (tableInfo3.equals(read)) {
                    HashMap hashMap2 = new HashMap(6);
                    hashMap2.put("pinType", new TableInfo.Column("pinType", "INTEGER", true, 0));
                    hashMap2.put("date", new TableInfo.Column("date", "TEXT", true, 1));
                    hashMap2.put("totalTracked", new TableInfo.Column("totalTracked", "INTEGER", true, 0));
                    hashMap2.put("goalTarget", new TableInfo.Column("goalTarget", "INTEGER", true, 0));
                    hashMap2.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
                    hashMap2.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
                    TableInfo tableInfo4 = new TableInfo("goalTrackingDay", hashMap2, new HashSet(0), new HashSet(0));
                    TableInfo read2 = TableInfo.read(sqlDatabase, "goalTrackingDay");
                    if (tableInfo4.equals(read2)) {
                        HashMap hashMap3 = new HashMap(2);
                        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        hashMap3.put("currentTarget", new TableInfo.Column("currentTarget", "INTEGER", true, 0));
                        TableInfo tableInfo5 = new TableInfo("goalSetting", hashMap3, new HashSet(0), new HashSet(0));
                        TableInfo read3 = TableInfo.read(sqlDatabase, "goalSetting");
                        if (!tableInfo5.equals(read3)) {
                            tableInfo2 = tableInfo5;
                            tableInfo = read3;
                            throw new IllegalStateException("Migration didn't properly handle goalSetting(com.portfolio.platform.data.model.GoalSetting).\n Expected:\n" + tableInfo2 + "\n" + " Found:\n" + tableInfo);
                        }
                        // All three tables matched, so validation finishes without error.
                        return;
                    }
                    tableInfo2 = tableInfo4;
                    tableInfo = read2;
                    throw new IllegalStateException("Migration didn't properly handle goalTrackingDay(com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary).\n Expected:\n" + tableInfo2 + "\n" + " Found:\n" + tableInfo);
                }
                tableInfo2 = tableInfo3;
                tableInfo = read;
                throw new IllegalStateException("Migration didn't properly handle goalTrackingRaw(com.portfolio.platform.data.model.goaltracking.GoalTrackingData).\n Expected:\n" + tableInfo2 + "\n" + " Found:\n" + tableInfo);
            }
        }, "ac5e072da94cafa67a74f62806ddb95f", "56ec29011feb0e074f1d2ba7ecbcbb17")).build());
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Rejects calls on the main thread, because the deletes, checkpoint and VACUUM below can
        // block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction makes the three deletes all-or-nothing.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `goalTrackingRaw`");
            writableDatabase.execSQL("DELETE FROM `goalTrackingDay`");
            writableDatabase.execSQL("DELETE FROM `goalSetting`");
            super.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, ending the transaction rolls back the
            // deletes. The cleanup below still runs either way.
            super.endTransaction();
            // A full write-ahead-log checkpoint copies logged pages into the main file. The cursor
            // is closed at once because only the side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If this thread still holds the database
            // lock, for example in an outer transaction, the VACUUM is skipped.
            if (!writableDatabase.isDbLockedByCurrentThread()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }
}
