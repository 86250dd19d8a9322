/*
 * Implements ThirdPartyDatabase on Room: it declares the six tables, how to create, drop and
 * validate them, and creates each DAO lazily. Room calls createOpenHelper to build the SQLite
 * helper. That helper's delegate creates the schema on a fresh database, checks it after a
 * migration, and registers the open database with the invalidation tracker, which watches all six
 * tables. Each DAO getter creates one instance on first use and returns the same one afterwards,
 * and clearAllTables empties every table in a single transaction.
 */
package com.portfolio.platform.data.source.local.thirdparty;

import androidx.room.RoomDatabase;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class ThirdPartyDatabase_Impl extends ThirdPartyDatabase {
    /**
     * Cached DAO instances; volatile so that a thread reading them outside the lock sees a fully
     * published object.
     */
    public volatile GFitActiveTimeDao _gFitActiveTimeDao;
    public volatile GFitHeartRateDao _gFitHeartRateDao;
    public volatile GFitSampleDao _gFitSampleDao;
    public volatile GFitSleepDao _gFitSleepDao;
    public volatile GFitWorkoutSessionDao _gFitWorkoutSessionDao;
    public volatile UASampleDao _uASampleDao;

    @Override
    public void clearAllTables() {
        // Room forbids clearing tables on the main thread, and this call throws there.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction, so either every table is emptied or, if a
            // statement throws, none is.
            super.beginTransaction();
            database.execSQL("DELETE FROM `gFitSample`");
            database.execSQL("DELETE FROM `gFitActiveTime`");
            database.execSQL("DELETE FROM `gFitHeartRate`");
            database.execSQL("DELETE FROM `gFitWorkoutSession`");
            database.execSQL("DELETE FROM `uaSample`");
            database.execSQL("DELETE FROM `gFitSleep`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes pending pages back to the
            // main database file; the returned cursor is closed at once because only the side
            // effect matters.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while this thread still
            // holds the database lock, for example when clearAllTables is called from within an
            // outer transaction.
            if (!database.isDbLockedByCurrentThread()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views. The six names are the tables whose
        // changes notify observers, and a table left out here would not trigger updates.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "gFitSample",
                "gFitActiveTime", "gFitHeartRate", "gFitWorkoutSession", "uaSample",
                "gFitSleep");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration,
                new RoomOpenHelper.Delegate(2) {

                    @Override // androidx.room.RoomOpenHelper.Delegate
                    public void createAllTables(SupportSQLiteDatabase db) {
                        db.execSQL(
                                "CREATE TABLE IF NOT EXISTS `gFitSample` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `step` INTEGER NOT NULL, `distance` REAL NOT NULL, `calorie` REAL NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL)");
                        db.execSQL(
                                "CREATE TABLE IF NOT EXISTS `gFitActiveTime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activeTimes` TEXT NOT NULL)");
                        db.execSQL(
                                "CREATE TABLE IF NOT EXISTS `gFitHeartRate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` REAL NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL)");
                        db.execSQL(
                                "CREATE TABLE IF NOT EXISTS `gFitWorkoutSession` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `workoutType` INTEGER NOT NULL, `steps` TEXT NOT NULL, `calories` TEXT NOT NULL, `distances` TEXT NOT NULL, `heartRates` TEXT NOT NULL)");
                        db.execSQL(
                                "CREATE TABLE IF NOT EXISTS `uaSample` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `step` INTEGER NOT NULL, `distance` REAL NOT NULL, `calorie` REAL NOT NULL, `time` INTEGER NOT NULL)");
                        db.execSQL(
                                "CREATE TABLE IF NOT EXISTS `gFitSleep` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sleepMins` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL)");
                        // room_master_table keeps a single row with id 42. It holds the identity
                        // string that is also passed as the first hash argument to RoomOpenHelper
                        // below.
                        db.execSQL(
                                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        db.execSQL(
                                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a002011cd11b3072c8efe0a76ce12f3')");
                    }

                    @Override // androidx.room.RoomOpenHelper.Delegate
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        // Only the six data tables are dropped; room_master_table is left in
                        // place.
                        db.execSQL("DROP TABLE IF EXISTS `gFitSample`");
                        db.execSQL("DROP TABLE IF EXISTS `gFitActiveTime`");
                        db.execSQL("DROP TABLE IF EXISTS `gFitHeartRate`");
                        db.execSQL("DROP TABLE IF EXISTS `gFitWorkoutSession`");
                        db.execSQL("DROP TABLE IF EXISTS `uaSample`");
                        db.execSQL("DROP TABLE IF EXISTS `gFitSleep`");
                    }

                    @Override // androidx.room.RoomOpenHelper.Delegate
                    public void onCreate(SupportSQLiteDatabase db) {
                        // Callbacks registered on the database are notified in registration order
                        // once the tables exist.
                        List<RoomDatabase.Callback> list = ThirdPartyDatabase_Impl.this.mCallbacks;
                        if (list != null) {
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                ((RoomDatabase.Callback) ThirdPartyDatabase_Impl.this.mCallbacks.get(
                                        i)).onCreate(db);
                            }
                        }
                    }

                    @Override // androidx.room.RoomOpenHelper.Delegate
                    public void onOpen(SupportSQLiteDatabase db) {
                        // The database is stored and the invalidation tracker initialised before
                        // callbacks run, so callbacks that query through Room already work against
                        // a tracked database.
                        ThirdPartyDatabase_Impl.this.mDatabase = db;
                        ThirdPartyDatabase_Impl.this.internalInitInvalidationTracker(db);
                        List<RoomDatabase.Callback> list = ThirdPartyDatabase_Impl.this.mCallbacks;
                        if (list != null) {
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                ((RoomDatabase.Callback) ThirdPartyDatabase_Impl.this.mCallbacks.get(
                                        i)).onOpen(db);
                            }
                        }
                    }

                    @Override // androidx.room.RoomOpenHelper.Delegate
                    public void onPostMigrate(SupportSQLiteDatabase db) {
                    }

                    @Override // androidx.room.RoomOpenHelper.Delegate
                    public void onPreMigrate(SupportSQLiteDatabase db) {
                        // Room removes its FTS sync triggers before migrations run.
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    @Override // androidx.room.RoomOpenHelper.Delegate
                    public void validateMigration(SupportSQLiteDatabase sqlDatabase) {
                        // The arguments are column name, SQL type, NOT NULL flag and primary-key
                        // position: 1 for id and 0 for columns outside the key.
                        TableInfo.Column column = new TableInfo.Column("id", "INTEGER", true, 1);
                        TableInfo.Column column2 = new TableInfo.Column("step", "INTEGER", true, 0);
                        TableInfo.Column column3 = new TableInfo.Column("distance", "REAL", true, 0);
                        TableInfo.Column column4 = new TableInfo.Column("calorie", "REAL", true, 0);
                        TableInfo.Column column5 = new TableInfo.Column("startTime", "INTEGER", true,
                                0);
                        HashMap hashMap = new HashMap(6);
                        hashMap.put("id", column);
                        hashMap.put("step", column2);
                        hashMap.put("distance", column3);
                        hashMap.put("calorie", column4);
                        hashMap.put("startTime", column5);
                        hashMap.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
                        // The two empty sets state that the table has no foreign keys and no
                        // indices, and the actual schema must match exactly.
                        TableInfo tableInfo = new TableInfo("gFitSample", hashMap, new HashSet(0),
                                new HashSet(0));
                        TableInfo found = TableInfo.read(sqlDatabase, "gFitSample");
                        // Any difference between the expected and actual schema aborts opening
                        // with both descriptions in the message, and the later tables are not
                        // checked.
                        if (!tableInfo.equals(found)) {
                            throw new IllegalStateException(
                                    "Migration didn't properly handle gFitSample(com.portfolio.platform.data.model.thirdparty.googlefit.GFitSample).\n Expected:\n" + tableInfo + "\n Found:\n" + found);
                        }
                        HashMap hashMap2 = new HashMap(2);
                        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        hashMap2.put("activeTimes", new TableInfo.Column("activeTimes", "TEXT", true,
                                0));
                        TableInfo tableInfo2 = new TableInfo("gFitActiveTime", hashMap2, new HashSet(0), new HashSet(0));
                        TableInfo found2 = TableInfo.read(sqlDatabase, "gFitActiveTime");
                        if (!tableInfo2.equals(found2)) {
                            throw new IllegalStateException(
                                    "Migration didn't properly handle gFitActiveTime(com.portfolio.platform.data.model.thirdparty.googlefit.GFitActiveTime).\n Expected:\n" + tableInfo2 + "\n Found:\n" + found2);
                        }
                        HashMap hashMap3 = new HashMap(4);
                        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        hashMap3.put("value", new TableInfo.Column("value", "REAL", true, 0));
                        hashMap3.put("startTime", new TableInfo.Column("startTime", "INTEGER", true
                                , 0));
                        hashMap3.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
                        TableInfo tableInfo3 = new TableInfo("gFitHeartRate", hashMap3, new HashSet(0), new HashSet(0));
                        TableInfo found3 = TableInfo.read(sqlDatabase, "gFitHeartRate");
                        if (!tableInfo3.equals(found3)) {
                            throw new IllegalStateException(
                                    "Migration didn't properly handle gFitHeartRate(com.portfolio.platform.data.model.thirdparty.googlefit.GFitHeartRate).\n Expected:\n" + tableInfo3 + "\n Found:\n" + found3);
                        }
                        HashMap hashMap4 = new HashMap(8);
                        hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        hashMap4.put("startTime", new TableInfo.Column("startTime", "INTEGER", true
                                , 0));
                        hashMap4.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
                        hashMap4.put("workoutType", new TableInfo.Column("workoutType", "INTEGER",
                                true, 0));
                        hashMap4.put("steps", new TableInfo.Column("steps", "TEXT", true, 0));
                        hashMap4.put("calories", new TableInfo.Column("calories", "TEXT", true, 0));
                        hashMap4.put("distances", new TableInfo.Column("distances", "TEXT", true, 0));
                        hashMap4.put("heartRates", new TableInfo.Column("heartRates", "TEXT", true
                                , 0));
                        TableInfo tableInfo4 = new TableInfo("gFitWorkoutSession", hashMap4,
                                new HashSet(0), new HashSet(0));
                        TableInfo found4 = TableInfo.read(sqlDatabase, "gFitWorkoutSession");
                        if (!tableInfo4.equals(found4)) {
                            throw new IllegalStateException(
                                    "Migration didn't properly handle gFitWorkoutSession(com.portfolio.platform.data.model.thirdparty.googlefit.GFitWorkoutSession).\n Expected:\n" + tableInfo4 + "\n Found:\n" + found4);
                        }
                        HashMap hashMap5 = new HashMap(5);
                        hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        hashMap5.put("step", new TableInfo.Column("step", "INTEGER", true, 0));
                        hashMap5.put("distance", new TableInfo.Column("distance", "REAL", true, 0));
                        hashMap5.put("calorie", new TableInfo.Column("calorie", "REAL", true, 0));
                        hashMap5.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                        TableInfo tableInfo5 = new TableInfo("uaSample", hashMap5, new HashSet(0),
                                new HashSet(0));
                        TableInfo found5 = TableInfo.read(sqlDatabase, "uaSample");
                        if (!tableInfo5.equals(found5)) {
                            throw new IllegalStateException(
                                    "Migration didn't properly handle uaSample(com.portfolio.platform.data.model.thirdparty.ua.UASample).\n Expected:\n" + tableInfo5 + "\n Found:\n" + found5);
                        }
                        HashMap hashMap6 = new HashMap(4);
                        hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        hashMap6.put("sleepMins", new TableInfo.Column("sleepMins", "INTEGER", true,
                                0));
                        hashMap6.put("startTime", new TableInfo.Column("startTime", "INTEGER", true
                                , 0));
                        hashMap6.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
                        TableInfo tableInfo6 = new TableInfo("gFitSleep", hashMap6, new HashSet(0), new HashSet(0));
                        TableInfo found6 = TableInfo.read(sqlDatabase, "gFitSleep");
                        // The last table is checked the same way with the test inverted: a match
                        // returns normally, and a mismatch falls through to the throw.
                        if (tableInfo6.equals(found6)) {
                            return;
                        }
                        throw new IllegalStateException(
                                "Migration didn't properly handle gFitSleep(com.portfolio.platform.data.model.thirdparty.googlefit.GFitSleep).\n Expected:\n" + tableInfo6 + "\n Found:\n" + found6);
                    }
                }, "4a002011cd11b3072c8efe0a76ce12f3",
                "fd54d50c044f828885f0e40cfeeed303");
        // The helper configuration carries the context, the database name from the configuration
        // and the RoomOpenHelper as callback; the configured factory then builds the actual SQLite
        // helper.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // com.portfolio.platform.data.source.local.thirdparty.ThirdPartyDatabase
    public GFitActiveTimeDao getGFitActiveTimeDao() {
        GFitActiveTimeDao gFitActiveTimeDao;
        // Double-checked locking: the unsynchronised read returns an existing DAO cheaply. The
        // second null check under the lock ensures that two threads racing on first use still
        // create only one GFitActiveTimeDao_Impl.
        if (this._gFitActiveTimeDao != null) {
            return this._gFitActiveTimeDao;
        }
        synchronized (this) {
            if (this._gFitActiveTimeDao == null) {
                this._gFitActiveTimeDao = new GFitActiveTimeDao_Impl(this);
            }
            // The value is read inside the lock and returned after it, so the caller gets the
            // instance seen while holding the lock.
            gFitActiveTimeDao = this._gFitActiveTimeDao;
        }
        return gFitActiveTimeDao;
    }

    @Override // com.portfolio.platform.data.source.local.thirdparty.ThirdPartyDatabase
    public GFitHeartRateDao getGFitHeartRateDao() {
        GFitHeartRateDao gFitHeartRateDao;
        // Same lazy single-instance pattern as getGFitActiveTimeDao.
        if (this._gFitHeartRateDao != null) {
            return this._gFitHeartRateDao;
        }
        synchronized (this) {
            if (this._gFitHeartRateDao == null) {
                this._gFitHeartRateDao = new GFitHeartRateDao_Impl(this);
            }
            gFitHeartRateDao = this._gFitHeartRateDao;
        }
        return gFitHeartRateDao;
    }

    @Override // com.portfolio.platform.data.source.local.thirdparty.ThirdPartyDatabase
    public GFitSampleDao getGFitSampleDao() {
        GFitSampleDao gFitSampleDao;
        // Same lazy single-instance pattern as getGFitActiveTimeDao.
        if (this._gFitSampleDao != null) {
            return this._gFitSampleDao;
        }
        synchronized (this) {
            if (this._gFitSampleDao == null) {
                this._gFitSampleDao = new GFitSampleDao_Impl(this);
            }
            gFitSampleDao = this._gFitSampleDao;
        }
        return gFitSampleDao;
    }

    @Override // com.portfolio.platform.data.source.local.thirdparty.ThirdPartyDatabase
    public GFitSleepDao getGFitSleepDao() {
        GFitSleepDao gFitSleepDao;
        // Same lazy single-instance pattern as getGFitActiveTimeDao.
        if (this._gFitSleepDao != null) {
            return this._gFitSleepDao;
        }
        synchronized (this) {
            if (this._gFitSleepDao == null) {
                this._gFitSleepDao = new GFitSleepDao_Impl(this);
            }
            gFitSleepDao = this._gFitSleepDao;
        }
        return gFitSleepDao;
    }

    @Override // com.portfolio.platform.data.source.local.thirdparty.ThirdPartyDatabase
    public GFitWorkoutSessionDao getGFitWorkoutSessionDao() {
        GFitWorkoutSessionDao gFitWorkoutSessionDao;
        if (this._gFitWorkoutSessionDao != null) {
            return this._gFitWorkoutSessionDao;
        }
        synchronized (this) {
            if (this._gFitWorkoutSessionDao == null) {
                // Each DAO is given this database, so all DAOs share its transactions and
                // invalidation tracker.
                this._gFitWorkoutSessionDao = new GFitWorkoutSessionDao_Impl(this);
            }
            gFitWorkoutSessionDao = this._gFitWorkoutSessionDao;
        }
        return gFitWorkoutSessionDao;
    }

    @Override // com.portfolio.platform.data.source.local.thirdparty.ThirdPartyDatabase
    public UASampleDao getUASampleDao() {
        UASampleDao uASampleDao;
        // Same lazy single-instance pattern as getGFitActiveTimeDao.
        if (this._uASampleDao != null) {
            return this._uASampleDao;
        }
        synchronized (this) {
            if (this._uASampleDao == null) {
                this._uASampleDao = new UASampleDao_Impl(this);
            }
            uASampleDao = this._uASampleDao;
        }
        return uASampleDao;
    }
}
