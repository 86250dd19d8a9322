/*
 * Sets up the Room-backed SQLite store for sleep data: five tables (sessions, per-day totals,
 * settings, recommended goals, statistics) plus Room's master table, which holds the schema
 * identity hash. createOpenHelper wires a RoomOpenHelper delegate that creates and drops the
 * tables and, after a migration, checks each one against its expected column layout. On open, the
 * delegate also records the database and starts invalidation tracking. createInvalidationTracker
 * watches the same five tables so query observers hear of writes, clearAllTables empties them in
 * one transaction, and sleepDao hands out one lazily built DAO per database instance.
 */
package com.portfolio.platform.data.source.local.sleep;

import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Callers reach the tables only through sleepDao(); the open, migration and invalidation hooks
 * reach the base class through the factory methods below.
 */
public final class SleepDatabase_Impl extends SleepDatabase {
    /**
     * Null until the first sleepDao() call. It is volatile so that a value written inside the
     * synchronized block in sleepDao() is seen by threads that read it without the lock.
     */
    public volatile SleepDao _sleepDao;

    /**
     * Builds the open helper the base class uses for its connection. The delegate's schema version
     * is 9; when the stored version differs, RoomOpenHelper runs migrations and then
     * validateMigration, or falls back to dropAllTables plus createAllTables if destructive
     * fallback is configured.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig) {
        // The first hash passed after the delegate must equal the one createAllTables stores in
        // room_master_table. On open, RoomOpenHelper rejects a file whose stored hash matches
        // neither that one nor the second hash.
        RoomOpenHelper _openHelper = new RoomOpenHelper(databaseConfig, new RoomOpenHelper.Delegate(9) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Sessions are keyed by realEndTime alone, so the table holds at most one row per
                // end-time value. The only nullable columns are the edited* ones plus
                // deviceSerialNumber, syncTime, bookmarkTime and heartRate.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sleep_session` (`pinType` INTEGER NOT NULL, `date` INTEGER NOT NULL, `day` TEXT NOT NULL, `deviceSerialNumber` TEXT, `syncTime` INTEGER, `bookmarkTime` INTEGER, `normalizedSleepQuality` REAL NOT NULL, `source` INTEGER NOT NULL, `realStartTime` INTEGER NOT NULL, `realEndTime` INTEGER NOT NULL, `realSleepMinutes` INTEGER NOT NULL, `realSleepStateDistInMinute` TEXT NOT NULL, `editedStartTime` INTEGER, `editedEndTime` INTEGER, `editedSleepMinutes` INTEGER, `editedSleepStateDistInMinute` TEXT, `sleepStates` TEXT NOT NULL, `heartRate` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `timezoneOffset` INTEGER NOT NULL, PRIMARY KEY(`realEndTime`))");
                // Per-day rows are keyed by the text date, so there is one row per distinct date
                // string.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sleep_date` (`pinType` INTEGER NOT NULL, `timezoneOffset` INTEGER NOT NULL, `date` TEXT NOT NULL, `goalMinutes` INTEGER NOT NULL, `sleepMinutes` INTEGER NOT NULL, `sleepStateDistInMinute` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, PRIMARY KEY(`date`))");
                // Both settings-style tables use an integer id as key, so each distinct id gets
                // its own row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sleep_settings` (`id` INTEGER NOT NULL, `sleepGoal` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sleepRecommendedGoals` (`id` INTEGER NOT NULL, `recommendedSleepGoal` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sleep_statistic` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `sleepTimeBestDay` TEXT, `sleepTimeBestStreak` TEXT, `totalDays` INTEGER NOT NULL, `totalSleeps` INTEGER NOT NULL, `totalSleepMinutes` INTEGER NOT NULL, `totalSleepStateDistInMinute` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Room's bookkeeping table: the fixed row id 42 holds the identity hash, and
                // INSERT OR REPLACE keeps it to a single row when createAllTables runs again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6563ab2be16ee1f30194e9dfab2b7513')");
            }

            // Removes the five data tables but leaves room_master_table. When the schema is
            // rebuilt, createAllTables follows and replaces the master row.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `sleep_session`");
                _db.execSQL("DROP TABLE IF EXISTS `sleep_date`");
                _db.execSQL("DROP TABLE IF EXISTS `sleep_settings`");
                _db.execSQL("DROP TABLE IF EXISTS `sleepRecommendedGoals`");
                _db.execSQL("DROP TABLE IF EXISTS `sleep_statistic`");
            }

            // Runs once after createAllTables on a new file and passes the database to every
            // registered callback in list order. mCallbacks may be null when none were added.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // mDatabase is set before internalInitInvalidationTracker sets up tracking on this
            // connection, and both happen before user callbacks run, so those callbacks already
            // have a working database.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Removes Room's FTS content-sync triggers before migrations run, so that migration
            // SQL does not fire them.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing is restored after a migration because none of the tables created above is an
            // FTS table.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Runs after migrations. For each table it builds the expected TableInfo and compares
            // it with the one read from the file, throwing IllegalStateException with both layouts
            // at the first mismatch, so the tables after a failing one are never checked.
            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Each Column takes the name, the declared type, a not-null flag and a position in
                // the primary key, where 0 means not part of the key.
                final HashMap<String, TableInfo.Column> _columnsMFSleepSession = new HashMap<String, TableInfo.Column>(21);
                _columnsMFSleepSession.put("pinType", new TableInfo.Column("pinType", "INTEGER", true, 0));
                _columnsMFSleepSession.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
                _columnsMFSleepSession.put("day", new TableInfo.Column("day", "TEXT", true, 0));
                _columnsMFSleepSession.put("deviceSerialNumber", new TableInfo.Column("deviceSerialNumber", "TEXT", false, 0));
                _columnsMFSleepSession.put("syncTime", new TableInfo.Column("syncTime", "INTEGER", false, 0));
                _columnsMFSleepSession.put("bookmarkTime", new TableInfo.Column("bookmarkTime", "INTEGER", false, 0));
                _columnsMFSleepSession.put("normalizedSleepQuality", new TableInfo.Column("normalizedSleepQuality", "REAL", true, 0));
                _columnsMFSleepSession.put("source", new TableInfo.Column("source", "INTEGER", true, 0));
                _columnsMFSleepSession.put("realStartTime", new TableInfo.Column("realStartTime", "INTEGER", true, 0));
                // Position 1 makes realEndTime the sole key column, matching PRIMARY
                // KEY(`realEndTime`) in createAllTables.
                _columnsMFSleepSession.put("realEndTime", new TableInfo.Column("realEndTime", "INTEGER", true, 1));
                _columnsMFSleepSession.put("realSleepMinutes", new TableInfo.Column("realSleepMinutes", "INTEGER", true, 0));
                _columnsMFSleepSession.put("realSleepStateDistInMinute", new TableInfo.Column("realSleepStateDistInMinute", "TEXT", true, 0));
                _columnsMFSleepSession.put("editedStartTime", new TableInfo.Column("editedStartTime", "INTEGER", false, 0));
                _columnsMFSleepSession.put("editedEndTime", new TableInfo.Column("editedEndTime", "INTEGER", false, 0));
                _columnsMFSleepSession.put("editedSleepMinutes", new TableInfo.Column("editedSleepMinutes", "INTEGER", false, 0));
                _columnsMFSleepSession.put("editedSleepStateDistInMinute", new TableInfo.Column("editedSleepStateDistInMinute", "TEXT", false, 0));
                _columnsMFSleepSession.put("sleepStates", new TableInfo.Column("sleepStates", "TEXT", true, 0));
                _columnsMFSleepSession.put("heartRate", new TableInfo.Column("heartRate", "TEXT", false, 0));
                _columnsMFSleepSession.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
                _columnsMFSleepSession.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
                _columnsMFSleepSession.put("timezoneOffset", new TableInfo.Column("timezoneOffset", "INTEGER", true, 0));
                // The foreign-key and index sets are empty, so a migrated table carrying any
                // foreign key or index fails the equals check below.
                final TableInfo _infoMFSleepSession = new TableInfo("sleep_session", _columnsMFSleepSession, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingMFSleepSession = TableInfo.read(_db, "sleep_session");
                if (!_infoMFSleepSession.equals(_existingMFSleepSession)) {
                    throw new IllegalStateException("Migration didn't properly handle sleep_session(com.portfolio.platform.data.model.room.sleep.MFSleepSession).\n"
                            + " Expected:\n" + _infoMFSleepSession + "\n"
                            + " Found:\n" + _existingMFSleepSession);
                }
                final HashMap<String, TableInfo.Column> _columnsMFSleepDay = new HashMap<String, TableInfo.Column>(8);
                _columnsMFSleepDay.put("pinType", new TableInfo.Column("pinType", "INTEGER", true, 0));
                _columnsMFSleepDay.put("timezoneOffset", new TableInfo.Column("timezoneOffset", "INTEGER", true, 0));
                // Here date is TEXT and this table's key, unlike the INTEGER date column of
                // sleep_session.
                _columnsMFSleepDay.put("date", new TableInfo.Column("date", "TEXT", true, 1));
                _columnsMFSleepDay.put("goalMinutes", new TableInfo.Column("goalMinutes", "INTEGER", true, 0));
                _columnsMFSleepDay.put("sleepMinutes", new TableInfo.Column("sleepMinutes", "INTEGER", true, 0));
                _columnsMFSleepDay.put("sleepStateDistInMinute", new TableInfo.Column("sleepStateDistInMinute", "TEXT", false, 0));
                _columnsMFSleepDay.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
                _columnsMFSleepDay.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
                final TableInfo _infoMFSleepDay = new TableInfo("sleep_date", _columnsMFSleepDay, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingMFSleepDay = TableInfo.read(_db, "sleep_date");
                if (!_infoMFSleepDay.equals(_existingMFSleepDay)) {
                    throw new IllegalStateException("Migration didn't properly handle sleep_date(com.portfolio.platform.data.model.room.sleep.MFSleepDay).\n"
                            + " Expected:\n" + _infoMFSleepDay + "\n"
                            + " Found:\n" + _existingMFSleepDay);
                }
                final HashMap<String, TableInfo.Column> _columnsMFSleepSettings = new HashMap<String, TableInfo.Column>(2);
                _columnsMFSleepSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsMFSleepSettings.put("sleepGoal", new TableInfo.Column("sleepGoal", "INTEGER", true, 0));
                final TableInfo _infoMFSleepSettings = new TableInfo("sleep_settings", _columnsMFSleepSettings, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingMFSleepSettings = TableInfo.read(_db, "sleep_settings");
                if (!_infoMFSleepSettings.equals(_existingMFSleepSettings)) {
                    throw new IllegalStateException("Migration didn't properly handle sleep_settings(com.portfolio.platform.data.model.room.sleep.MFSleepSettings).\n"
                            + " Expected:\n" + _infoMFSleepSettings + "\n"
                            + " Found:\n" + _existingMFSleepSettings);
                }
                final HashMap<String, TableInfo.Column> _columnsSleepRecommendedGoal = new HashMap<String, TableInfo.Column>(2);
                _columnsSleepRecommendedGoal.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSleepRecommendedGoal.put("recommendedSleepGoal", new TableInfo.Column("recommendedSleepGoal", "INTEGER", true, 0));
                final TableInfo _infoSleepRecommendedGoal = new TableInfo("sleepRecommendedGoals", _columnsSleepRecommendedGoal, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingSleepRecommendedGoal = TableInfo.read(_db, "sleepRecommendedGoals");
                if (!_infoSleepRecommendedGoal.equals(_existingSleepRecommendedGoal)) {
                    throw new IllegalStateException("Migration didn't properly handle sleepRecommendedGoals(com.portfolio.platform.data.model.room.sleep.SleepRecommendedGoal).\n"
                            + " Expected:\n" + _infoSleepRecommendedGoal + "\n"
                            + " Found:\n" + _existingSleepRecommendedGoal);
                }
                final HashMap<String, TableInfo.Column> _columnsSleepStatistic = new HashMap<String, TableInfo.Column>(10);
                // sleep_statistic is keyed by the text id, while uid is a separate required
                // column.
                _columnsSleepStatistic.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsSleepStatistic.put("uid", new TableInfo.Column("uid", "TEXT", true, 0));
                _columnsSleepStatistic.put("sleepTimeBestDay", new TableInfo.Column("sleepTimeBestDay", "TEXT", false, 0));
                _columnsSleepStatistic.put("sleepTimeBestStreak", new TableInfo.Column("sleepTimeBestStreak", "TEXT", false, 0));
                _columnsSleepStatistic.put("totalDays", new TableInfo.Column("totalDays", "INTEGER", true, 0));
                _columnsSleepStatistic.put("totalSleeps", new TableInfo.Column("totalSleeps", "INTEGER", true, 0));
                _columnsSleepStatistic.put("totalSleepMinutes", new TableInfo.Column("totalSleepMinutes", "INTEGER", true, 0));
                _columnsSleepStatistic.put("totalSleepStateDistInMinute", new TableInfo.Column("totalSleepStateDistInMinute", "TEXT", true, 0));
                _columnsSleepStatistic.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
                _columnsSleepStatistic.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
                final TableInfo _infoSleepStatistic = new TableInfo("sleep_statistic", _columnsSleepStatistic, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingSleepStatistic = TableInfo.read(_db, "sleep_statistic");
                if (!_infoSleepStatistic.equals(_existingSleepStatistic)) {
                    throw new IllegalStateException("Migration didn't properly handle sleep_statistic(com.portfolio.platform.data.SleepStatistic).\n"
                            + " Expected:\n" + _infoSleepStatistic + "\n"
                            + " Found:\n" + _existingSleepStatistic);
                }
            }
        }, "6563ab2be16ee1f30194e9dfab2b7513", "318ff9dd57f69c3e478563bc453dc851");
        // Hands the RoomOpenHelper to the platform helper as its callback, so create, upgrade and
        // open events on the named file reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(databaseConfig.context).name(databaseConfig.name).callback(_openHelper).build();
        // The factory in the configuration chooses the actual SQLite binding, and the returned
        // helper is what getOpenHelper() gives back later.
        final SupportSQLiteOpenHelper _helper = databaseConfig.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Observes writes to exactly these five tables; the two empty maps mean there are no shadow
     * tables and no views to map.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "sleep_session","sleep_date","sleep_settings","sleepRecommendedGoals","sleep_statistic");
    }

    /**
     * Must run off the main thread. It deletes every row of the five tables in one transaction, so
     * either all are emptied or, if an exception is thrown, none are.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `sleep_session`");
            _db.execSQL("DELETE FROM `sleep_date`");
            _db.execSQL("DELETE FROM `sleep_settings`");
            _db.execSQL("DELETE FROM `sleepRecommendedGoals`");
            _db.execSQL("DELETE FROM `sleep_statistic`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves the deletions into the main
            // file; the cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call was nested
            // in a caller's outer transaction that is still open after endTransaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked locking: the unsynchronized read serves the common case, and the second null
     * check inside the lock stops two threads that both saw null from building two SleepDao_Impl
     * instances.
     */
    @Override
    public SleepDao sleepDao() {
        if (_sleepDao != null) {
            return _sleepDao;
        } else {
            synchronized(this) {
                if(_sleepDao == null) {
                    _sleepDao = new SleepDao_Impl(this);
                }
                return _sleepDao;
            }
        }
    }
}
