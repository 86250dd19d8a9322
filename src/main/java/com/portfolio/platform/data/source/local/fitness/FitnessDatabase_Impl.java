/*
 * Sets up the Room database for fitness data. It builds the SQLite open helper that creates, drops
 * and checks ten data tables plus Room's bookkeeping table, sets up change tracking over those
 * tables, empties them all on request, and hands out seven DAOs, each built lazily. Room's open
 * helper drives the schema methods: createAllTables runs when a new file is created,
 * validateMigration runs after migrations, and onOpen runs each time a connection opens. Every DAO
 * receives this instance, so all of them share the open helper and invalidation tracker built
 * here. The same table names appear in createAllTables, dropAllTables, validateMigration,
 * createInvalidationTracker and clearAllTables, and must stay in step.
 */
package com.portfolio.platform.data.source.local.fitness;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.TableInfo;
import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.FitnessDataDao_Impl;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao_Impl;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateSampleDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateSampleDao_Impl;
import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao;
import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Extends FitnessDatabase and supplies what the RoomDatabase base and the parent's DAO accessors
 * require: the open helper, the invalidation tracker, clearAllTables, and one getter per DAO.
 */
public final class FitnessDatabase_Impl extends FitnessDatabase {
    /**
     * Each DAO field starts null and is filled once by its getter below. volatile makes a DAO
     * assigned inside the synchronized block visible to other threads that read the field on the
     * fast path without taking the lock.
     */
    public volatile ActivitySampleDao _activitySampleDao;

    public volatile ActivitySummaryDao _activitySummaryDao;

    public volatile FitnessDataDao _fitnessDataDao;

    public volatile HeartRateDailySummaryDao _heartRateDailySummaryDao;

    public volatile HeartRateSampleDao _heartRateSampleDao;

    public volatile SampleRawDao _sampleRawDao;

    public volatile WorkoutDao _workoutDao;

    /**
     * Builds the helper Room uses for every connection. The RoomOpenHelper wraps the delegate
     * below, which owns schema creation, removal and checking. It is installed as the callback of
     * the platform helper, so SQLite's create, upgrade and open events reach the delegate. The
     * delegate is built with schema version 21, which Room compares with the file's stored version
     * to decide whether migrations must run. The second hash passed after the delegate is a legacy
     * form that Room also accepts when checking an existing file.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first string passed to RoomOpenHelper below must stay equal to the identity_hash written
        // into room_master_table in createAllTables. If the schema changes, both copies must
        // change together.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
            // Creates every data table with CREATE TABLE IF NOT EXISTS, so a table that already
            // exists is left untouched, then records the schema hash. Each column's type and NOT
            // NULL flag here must match the expected layout in validateMigration, or a migrated
            // file would fail that check.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Raw samples are keyed by the text id alone. movementTypeValue and timeZoneID are
                // the only columns that may hold NULL, and validateMigration marks exactly those
                // two with notNull false.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sampleraw` (`id` TEXT NOT NULL, `pinType` INTEGER NOT NULL, `uaPinType` INTEGER NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `sourceTypeValue` TEXT NOT NULL, `movementTypeValue` TEXT, `steps` REAL NOT NULL, `calories` REAL NOT NULL, `distance` REAL NOT NULL, `activeTime` INTEGER NOT NULL, `intensityDistInSteps` TEXT NOT NULL, `timeZoneID` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `activity_sample` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `date` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `steps` REAL NOT NULL, `calories` REAL NOT NULL, `distance` REAL NOT NULL, `activeTime` INTEGER NOT NULL, `intensityDistInSteps` TEXT NOT NULL, `timeZoneOffsetInSecond` INTEGER NOT NULL, `sourceId` TEXT NOT NULL, `syncTime` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // sampleday has a three-column primary key, so rows are unique per (year, month,
                // day) triple: two rows with the same year, month and day collide even if every
                // other column differs. createdAt, updatedAt, timezoneName and dstOffset are
                // nullable here, unlike the timestamp columns of the other tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sampleday` (`createdAt` INTEGER, `updatedAt` INTEGER, `pinType` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `timezoneName` TEXT, `dstOffset` INTEGER, `steps` REAL NOT NULL, `calories` REAL NOT NULL, `distance` REAL NOT NULL, `intensities` TEXT NOT NULL, `activeTime` INTEGER NOT NULL, `stepGoal` INTEGER NOT NULL, `caloriesGoal` INTEGER NOT NULL, `activeTimeGoal` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))");
                // activitySettings and the activityRecommendedGoals table that follows have the
                // same shape: an integer id key plus three non-null integer goal columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `activitySettings` (`id` INTEGER NOT NULL, `currentStepGoal` INTEGER NOT NULL, `currentCaloriesGoal` INTEGER NOT NULL, `currentActiveTimeGoal` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `activityRecommendedGoals` (`id` INTEGER NOT NULL, `recommendedStepsGoal` INTEGER NOT NULL, `recommendedCaloriesGoal` INTEGER NOT NULL, `recommendedActiveTimeGoal` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Most workout_session measurement columns (step, calorie, distance, heartRate,
                // speed, location) are nullable TEXT. Outside id, date, startTime and endTime,
                // states is the only text column that must be present.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `workout_session` (`speed` TEXT, `location` TEXT, `states` TEXT NOT NULL, `id` TEXT NOT NULL, `date` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `deviceSerialNumber` TEXT, `step` TEXT, `calorie` TEXT, `distance` TEXT, `heartRate` TEXT, `sourceType` TEXT, `workoutType` TEXT, `timezoneOffset` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // fitness_data is keyed by its startTime text, so two records with the same
                // startTime string compete for one row. Only stress and heartRate may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `fitness_data` (`step` TEXT NOT NULL, `activeMinute` TEXT NOT NULL, `calorie` TEXT NOT NULL, `distance` TEXT NOT NULL, `stress` TEXT, `resting` TEXT NOT NULL, `heartRate` TEXT, `sleeps` TEXT NOT NULL, `workouts` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `syncTime` TEXT NOT NULL, `timezoneOffsetInSecond` INTEGER NOT NULL, `serialNumber` TEXT NOT NULL, PRIMARY KEY(`startTime`))");
                // Heart rate samples are keyed by a text id, and resting is their only nullable
                // column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `heart_rate_sample` (`id` TEXT NOT NULL, `average` REAL NOT NULL, `date` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `endTime` TEXT NOT NULL, `startTime` TEXT NOT NULL, `timezoneOffset` INTEGER NOT NULL, `min` INTEGER NOT NULL, `max` INTEGER NOT NULL, `minuteCount` INTEGER NOT NULL, `resting` TEXT, PRIMARY KEY(`id`))");
                // The daily summary uses the date text as its key, so there is at most one row per
                // distinct date string. It repeats the sample table's statistic columns but has no
                // id, start or end time, or offset.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_heart_rate_summary` (`average` REAL NOT NULL, `date` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `min` INTEGER NOT NULL, `max` INTEGER NOT NULL, `minuteCount` INTEGER NOT NULL, `resting` TEXT, PRIMARY KEY(`date`))");
                // The six best-day and best-streak columns are nullable, and every total is
                // required. totalSteps and totalActiveTime are INTEGER, while totalCalories and
                // totalDistance are REAL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `activity_statistic` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `activeTimeBestDay` TEXT, `activeTimeBestStreak` TEXT, `caloriesBestDay` TEXT, `caloriesBestStreak` TEXT, `stepsBestDay` TEXT, `stepsBestStreak` TEXT, `totalActiveTime` INTEGER NOT NULL, `totalCalories` REAL NOT NULL, `totalDays` INTEGER NOT NULL, `totalDistance` REAL NOT NULL, `totalSteps` INTEGER NOT NULL, `totalIntensityDistInStep` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Room's bookkeeping table holds the identity hash that Room reads when it opens
                // the file, to confirm that the stored schema matches this code.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under the fixed id, so running this again
                // overwrites the stored hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c43c28ab51a9a7a22d2899f05515d5a')");
            }

            // Drops the ten data tables, each guarded by IF EXISTS so a partly built schema does
            // not make it fail. room_master_table is not dropped here; when the schema is rebuilt,
            // the INSERT OR REPLACE in createAllTables overwrites its row.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `sampleraw`");
                _db.execSQL("DROP TABLE IF EXISTS `activity_sample`");
                _db.execSQL("DROP TABLE IF EXISTS `sampleday`");
                _db.execSQL("DROP TABLE IF EXISTS `activitySettings`");
                _db.execSQL("DROP TABLE IF EXISTS `activityRecommendedGoals`");
                _db.execSQL("DROP TABLE IF EXISTS `workout_session`");
                _db.execSQL("DROP TABLE IF EXISTS `fitness_data`");
                _db.execSQL("DROP TABLE IF EXISTS `heart_rate_sample`");
                _db.execSQL("DROP TABLE IF EXISTS `daily_heart_rate_summary`");
                _db.execSQL("DROP TABLE IF EXISTS `activity_statistic`");
            }

            // Runs once when the file is first created and only passes the event on to the
            // callbacks registered on the database builder, in registration order.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were added, so the loop is skipped instead
                // of throwing.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            // Runs each time a connection is opened, after any creation or migration work on that
            // connection has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open handle on the RoomDatabase base before the tracker setup and the
                // user callbacks that follow.
                mDatabase = _db;
                // Prepares the invalidation tracker on this connection, so changes to the tables
                // listed in createInvalidationTracker can be reported to observers.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            // Runs before migration steps and asks DBUtil to drop any full-text-search sync
            // triggers Room keeps in the file.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Has no work to do after migrations; the layout check is done in validateMigration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks each table in turn against the schema this code expects and throws
            // IllegalStateException at the first mismatch, so opening fails instead of continuing
            // with a wrong layout. For each table it builds the expected column map, reads the
            // live layout with TableInfo.read, and compares the two; the error message prints both
            // so the differing column can be found. A column added to a CREATE statement above
            // must also be added to the matching map here, with the same type, nullability and key
            // position.
            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // The map's initial capacity equals the column count, 14 for sampleraw. Each
                // Column takes a name, the declared type, whether it is NOT NULL, and a primary
                // key position, where 0 means the column is not in the key and 1 means it is the
                // first key column. So id gets true and 1, while movementTypeValue, declared
                // without NOT NULL above, gets false and 0.
                final HashMap<String, TableInfo.Column> _columnsSampleRaw = new HashMap<String, TableInfo.Column>(14);
                _columnsSampleRaw.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsSampleRaw.put("pinType", new TableInfo.Column("pinType", "INTEGER", true, 0));
                _columnsSampleRaw.put("uaPinType", new TableInfo.Column("uaPinType", "INTEGER", true, 0));
                _columnsSampleRaw.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0));
                _columnsSampleRaw.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0));
                _columnsSampleRaw.put("sourceId", new TableInfo.Column("sourceId", "TEXT", true, 0));
                _columnsSampleRaw.put("sourceTypeValue", new TableInfo.Column("sourceTypeValue", "TEXT", true, 0));
                _columnsSampleRaw.put("movementTypeValue", new TableInfo.Column("movementTypeValue", "TEXT", false, 0));
                _columnsSampleRaw.put("steps", new TableInfo.Column("steps", "REAL", true, 0));
                _columnsSampleRaw.put("calories", new TableInfo.Column("calories", "REAL", true, 0));
                _columnsSampleRaw.put("distance", new TableInfo.Column("distance", "REAL", true, 0));
                _columnsSampleRaw.put("activeTime", new TableInfo.Column("activeTime", "INTEGER", true, 0));
                _columnsSampleRaw.put("intensityDistInSteps", new TableInfo.Column("intensityDistInSteps", "TEXT", true, 0));
                _columnsSampleRaw.put("timeZoneID", new TableInfo.Column("timeZoneID", "TEXT", false, 0));
                // The two empty sets state that the table has no foreign keys and no indices. A
                // foreign key or index added in SQL would need to be listed here as well.
                final TableInfo _infoSampleRaw = new TableInfo("sampleraw", _columnsSampleRaw, new HashSet<>(0), new HashSet<>(0));
                // Reads the table as it actually exists in the file. If the table is missing, the
                // result has no columns and the comparison below fails.
                final TableInfo _existingSampleRaw = TableInfo.read(_db, "sampleraw");
                // equals compares the table name, each column's name, type, nullability and key
                // membership, and the key and index sets, so a single difference in any of them
                // throws.
                if (! _infoSampleRaw.equals(_existingSampleRaw)) {
                    throw new IllegalStateException("Migration didn't properly handle sampleraw(com.portfolio.platform.data.model.room.fitness.SampleRaw).\n"
                            + " Expected:\n" + _infoSampleRaw + "\n"
                            + " Found:\n" + _existingSampleRaw);
                }
                // activity_sample has 15 columns, all non-null, with the text id as its only key
                // column.
                final HashMap<String, TableInfo.Column> _columnsActivitySample = new HashMap<String, TableInfo.Column>(15);
                _columnsActivitySample.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsActivitySample.put("uid", new TableInfo.Column("uid", "TEXT", true, 0));
                _columnsActivitySample.put("date", new TableInfo.Column("date", "TEXT", true, 0));
                _columnsActivitySample.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0));
                _columnsActivitySample.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0));
                _columnsActivitySample.put("steps", new TableInfo.Column("steps", "REAL", true, 0));
                _columnsActivitySample.put("calories", new TableInfo.Column("calories", "REAL", true, 0));
                _columnsActivitySample.put("distance", new TableInfo.Column("distance", "REAL", true, 0));
                _columnsActivitySample.put("activeTime", new TableInfo.Column("activeTime", "INTEGER", true, 0));
                _columnsActivitySample.put("intensityDistInSteps", new TableInfo.Column("intensityDistInSteps", "TEXT", true, 0));
                _columnsActivitySample.put("timeZoneOffsetInSecond", new TableInfo.Column("timeZoneOffsetInSecond", "INTEGER", true, 0));
                _columnsActivitySample.put("sourceId", new TableInfo.Column("sourceId", "TEXT", true, 0));
                _columnsActivitySample.put("syncTime", new TableInfo.Column("syncTime", "INTEGER", true, 0));
                _columnsActivitySample.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
                _columnsActivitySample.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
                final TableInfo _infoActivitySample = new TableInfo("activity_sample", _columnsActivitySample, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingActivitySample = TableInfo.read(_db, "activity_sample");
                if (! _infoActivitySample.equals(_existingActivitySample)) {
                    throw new IllegalStateException("Migration didn't properly handle activity_sample(com.portfolio.platform.data.model.room.fitness.ActivitySample).\n"
                            + " Expected:\n" + _infoActivitySample + "\n"
                            + " Found:\n" + _existingActivitySample);
                }
                // sampleday has 16 columns, and it is the only table here whose key spans more
                // than one column.
                final HashMap<String, TableInfo.Column> _columnsSampleDay = new HashMap<String, TableInfo.Column>(16);
                // createdAt and updatedAt are marked false because sampleday declares them without
                // NOT NULL.
                _columnsSampleDay.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
                _columnsSampleDay.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
                _columnsSampleDay.put("pinType", new TableInfo.Column("pinType", "INTEGER", true, 0));
                // The positions 1, 2 and 3 given to year, month and day record the key order
                // (year, month, day), matching PRIMARY KEY(`year`, `month`, `day`) in
                // createAllTables.
                _columnsSampleDay.put("year", new TableInfo.Column("year", "INTEGER", true, 1));
                _columnsSampleDay.put("month", new TableInfo.Column("month", "INTEGER", true, 2));
                _columnsSampleDay.put("day", new TableInfo.Column("day", "INTEGER", true, 3));
                _columnsSampleDay.put("timezoneName", new TableInfo.Column("timezoneName", "TEXT", false, 0));
                _columnsSampleDay.put("dstOffset", new TableInfo.Column("dstOffset", "INTEGER", false, 0));
                _columnsSampleDay.put("steps", new TableInfo.Column("steps", "REAL", true, 0));
                _columnsSampleDay.put("calories", new TableInfo.Column("calories", "REAL", true, 0));
                _columnsSampleDay.put("distance", new TableInfo.Column("distance", "REAL", true, 0));
                _columnsSampleDay.put("intensities", new TableInfo.Column("intensities", "TEXT", true, 0));
                _columnsSampleDay.put("activeTime", new TableInfo.Column("activeTime", "INTEGER", true, 0));
                _columnsSampleDay.put("stepGoal", new TableInfo.Column("stepGoal", "INTEGER", true, 0));
                _columnsSampleDay.put("caloriesGoal", new TableInfo.Column("caloriesGoal", "INTEGER", true, 0));
                _columnsSampleDay.put("activeTimeGoal", new TableInfo.Column("activeTimeGoal", "INTEGER", true, 0));
                final TableInfo _infoSampleDay = new TableInfo("sampleday", _columnsSampleDay, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingSampleDay = TableInfo.read(_db, "sampleday");
                if (! _infoSampleDay.equals(_existingSampleDay)) {
                    throw new IllegalStateException("Migration didn't properly handle sampleday(com.portfolio.platform.data.model.room.fitness.ActivitySummary).\n"
                            + " Expected:\n" + _infoSampleDay + "\n"
                            + " Found:\n" + _existingSampleDay);
                }
                // activitySettings has four integer columns, with id at key position 1.
                final HashMap<String, TableInfo.Column> _columnsActivitySettings = new HashMap<String, TableInfo.Column>(4);
                _columnsActivitySettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsActivitySettings.put("currentStepGoal", new TableInfo.Column("currentStepGoal", "INTEGER", true, 0));
                _columnsActivitySettings.put("currentCaloriesGoal", new TableInfo.Column("currentCaloriesGoal", "INTEGER", true, 0));
                _columnsActivitySettings.put("currentActiveTimeGoal", new TableInfo.Column("currentActiveTimeGoal", "INTEGER", true, 0));
                final TableInfo _infoActivitySettings = new TableInfo("activitySettings", _columnsActivitySettings, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingActivitySettings = TableInfo.read(_db, "activitySettings");
                if (! _infoActivitySettings.equals(_existingActivitySettings)) {
                    throw new IllegalStateException("Migration didn't properly handle activitySettings(com.portfolio.platform.data.model.room.fitness.ActivitySettings).\n"
                            + " Expected:\n" + _infoActivitySettings + "\n"
                            + " Found:\n" + _existingActivitySettings);
                }
                // The recommended-goals table mirrors activitySettings: an id key and three
                // non-null integer goals.
                final HashMap<String, TableInfo.Column> _columnsActivityRecommendedGoals = new HashMap<String, TableInfo.Column>(4);
                _columnsActivityRecommendedGoals.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsActivityRecommendedGoals.put("recommendedStepsGoal", new TableInfo.Column("recommendedStepsGoal", "INTEGER", true, 0));
                _columnsActivityRecommendedGoals.put("recommendedCaloriesGoal", new TableInfo.Column("recommendedCaloriesGoal", "INTEGER", true, 0));
                _columnsActivityRecommendedGoals.put("recommendedActiveTimeGoal", new TableInfo.Column("recommendedActiveTimeGoal", "INTEGER", true, 0));
                final TableInfo _infoActivityRecommendedGoals = new TableInfo("activityRecommendedGoals", _columnsActivityRecommendedGoals, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingActivityRecommendedGoals = TableInfo.read(_db, "activityRecommendedGoals");
                if (! _infoActivityRecommendedGoals.equals(_existingActivityRecommendedGoals)) {
                    throw new IllegalStateException("Migration didn't properly handle activityRecommendedGoals(com.portfolio.platform.data.model.room.fitness.ActivityRecommendedGoals).\n"
                            + " Expected:\n" + _infoActivityRecommendedGoals + "\n"
                            + " Found:\n" + _existingActivityRecommendedGoals);
                }
                // workout_session has 18 columns. Columns are matched by name through the map, so
                // the order of the put calls does not matter; only each column's attributes do.
                final HashMap<String, TableInfo.Column> _columnsWorkoutSession = new HashMap<String, TableInfo.Column>(18);
                _columnsWorkoutSession.put("speed", new TableInfo.Column("speed", "TEXT", false, 0));
                _columnsWorkoutSession.put("location", new TableInfo.Column("location", "TEXT", false, 0));
                _columnsWorkoutSession.put("states", new TableInfo.Column("states", "TEXT", true, 0));
                _columnsWorkoutSession.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsWorkoutSession.put("date", new TableInfo.Column("date", "TEXT", true, 0));
                _columnsWorkoutSession.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0));
                _columnsWorkoutSession.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0));
                _columnsWorkoutSession.put("deviceSerialNumber", new TableInfo.Column("deviceSerialNumber", "TEXT", false, 0));
                _columnsWorkoutSession.put("step", new TableInfo.Column("step", "TEXT", false, 0));
                _columnsWorkoutSession.put("calorie", new TableInfo.Column("calorie", "TEXT", false, 0));
                _columnsWorkoutSession.put("distance", new TableInfo.Column("distance", "TEXT", false, 0));
                _columnsWorkoutSession.put("heartRate", new TableInfo.Column("heartRate", "TEXT", false, 0));
                _columnsWorkoutSession.put("sourceType", new TableInfo.Column("sourceType", "TEXT", false, 0));
                _columnsWorkoutSession.put("workoutType", new TableInfo.Column("workoutType", "TEXT", false, 0));
                _columnsWorkoutSession.put("timezoneOffset", new TableInfo.Column("timezoneOffset", "INTEGER", true, 0));
                _columnsWorkoutSession.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
                _columnsWorkoutSession.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
                _columnsWorkoutSession.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
                final TableInfo _infoWorkoutSession = new TableInfo("workout_session", _columnsWorkoutSession, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingWorkoutSession = TableInfo.read(_db, "workout_session");
                if (! _infoWorkoutSession.equals(_existingWorkoutSession)) {
                    throw new IllegalStateException("Migration didn't properly handle workout_session(com.portfolio.platform.data.model.diana.workout.WorkoutSession).\n"
                            + " Expected:\n" + _infoWorkoutSession + "\n"
                            + " Found:\n" + _existingWorkoutSession);
                }
                // fitness_data has 14 columns, and its key is text rather than an id.
                final HashMap<String, TableInfo.Column> _columnsFitnessData = new HashMap<String, TableInfo.Column>(14);
                _columnsFitnessData.put("step", new TableInfo.Column("step", "TEXT", true, 0));
                _columnsFitnessData.put("activeMinute", new TableInfo.Column("activeMinute", "TEXT", true, 0));
                _columnsFitnessData.put("calorie", new TableInfo.Column("calorie", "TEXT", true, 0));
                _columnsFitnessData.put("distance", new TableInfo.Column("distance", "TEXT", true, 0));
                _columnsFitnessData.put("stress", new TableInfo.Column("stress", "TEXT", false, 0));
                _columnsFitnessData.put("resting", new TableInfo.Column("resting", "TEXT", true, 0));
                _columnsFitnessData.put("heartRate", new TableInfo.Column("heartRate", "TEXT", false, 0));
                _columnsFitnessData.put("sleeps", new TableInfo.Column("sleeps", "TEXT", true, 0));
                _columnsFitnessData.put("workouts", new TableInfo.Column("workouts", "TEXT", true, 0));
                // startTime carries key position 1 and is the only key column, matching PRIMARY
                // KEY(`startTime`).
                _columnsFitnessData.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 1));
                _columnsFitnessData.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0));
                _columnsFitnessData.put("syncTime", new TableInfo.Column("syncTime", "TEXT", true, 0));
                _columnsFitnessData.put("timezoneOffsetInSecond", new TableInfo.Column("timezoneOffsetInSecond", "INTEGER", true, 0));
                _columnsFitnessData.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0));
                final TableInfo _infoFitnessData = new TableInfo("fitness_data", _columnsFitnessData, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingFitnessData = TableInfo.read(_db, "fitness_data");
                if (! _infoFitnessData.equals(_existingFitnessData)) {
                    throw new IllegalStateException("Migration didn't properly handle fitness_data(com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapper).\n"
                            + " Expected:\n" + _infoFitnessData + "\n"
                            + " Found:\n" + _existingFitnessData);
                }
                // heart_rate_sample has 12 columns, all required except resting.
                final HashMap<String, TableInfo.Column> _columnsHeartRateSample = new HashMap<String, TableInfo.Column>(12);
                _columnsHeartRateSample.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsHeartRateSample.put("average", new TableInfo.Column("average", "REAL", true, 0));
                _columnsHeartRateSample.put("date", new TableInfo.Column("date", "TEXT", true, 0));
                _columnsHeartRateSample.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
                _columnsHeartRateSample.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
                _columnsHeartRateSample.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0));
                _columnsHeartRateSample.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0));
                _columnsHeartRateSample.put("timezoneOffset", new TableInfo.Column("timezoneOffset", "INTEGER", true, 0));
                _columnsHeartRateSample.put("min", new TableInfo.Column("min", "INTEGER", true, 0));
                _columnsHeartRateSample.put("max", new TableInfo.Column("max", "INTEGER", true, 0));
                _columnsHeartRateSample.put("minuteCount", new TableInfo.Column("minuteCount", "INTEGER", true, 0));
                _columnsHeartRateSample.put("resting", new TableInfo.Column("resting", "TEXT", false, 0));
                final TableInfo _infoHeartRateSample = new TableInfo("heart_rate_sample", _columnsHeartRateSample, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingHeartRateSample = TableInfo.read(_db, "heart_rate_sample");
                if (! _infoHeartRateSample.equals(_existingHeartRateSample)) {
                    throw new IllegalStateException("Migration didn't properly handle heart_rate_sample(com.portfolio.platform.data.model.diana.heartrate.HeartRateSample).\n"
                            + " Expected:\n" + _infoHeartRateSample + "\n"
                            + " Found:\n" + _existingHeartRateSample);
                }
                // The daily summary has eight columns.
                final HashMap<String, TableInfo.Column> _columnsDailyHeartRateSummary = new HashMap<String, TableInfo.Column>(8);
                _columnsDailyHeartRateSummary.put("average", new TableInfo.Column("average", "REAL", true, 0));
                // date is the sole key column, so each date string maps to one summary row.
                _columnsDailyHeartRateSummary.put("date", new TableInfo.Column("date", "TEXT", true, 1));
                _columnsDailyHeartRateSummary.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
                _columnsDailyHeartRateSummary.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
                _columnsDailyHeartRateSummary.put("min", new TableInfo.Column("min", "INTEGER", true, 0));
                _columnsDailyHeartRateSummary.put("max", new TableInfo.Column("max", "INTEGER", true, 0));
                _columnsDailyHeartRateSummary.put("minuteCount", new TableInfo.Column("minuteCount", "INTEGER", true, 0));
                _columnsDailyHeartRateSummary.put("resting", new TableInfo.Column("resting", "TEXT", false, 0));
                final TableInfo _infoDailyHeartRateSummary = new TableInfo("daily_heart_rate_summary", _columnsDailyHeartRateSummary, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingDailyHeartRateSummary = TableInfo.read(_db, "daily_heart_rate_summary");
                if (! _infoDailyHeartRateSummary.equals(_existingDailyHeartRateSummary)) {
                    throw new IllegalStateException("Migration didn't properly handle daily_heart_rate_summary(com.portfolio.platform.data.model.diana.heartrate.DailyHeartRateSummary).\n"
                            + " Expected:\n" + _infoDailyHeartRateSummary + "\n"
                            + " Found:\n" + _existingDailyHeartRateSummary);
                }
                // activity_statistic has 16 columns: the text id key, six nullable best-day and
                // best-streak texts, and required totals and timestamps.
                final HashMap<String, TableInfo.Column> _columnsActivityStatistic = new HashMap<String, TableInfo.Column>(16);
                _columnsActivityStatistic.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsActivityStatistic.put("uid", new TableInfo.Column("uid", "TEXT", true, 0));
                _columnsActivityStatistic.put("activeTimeBestDay", new TableInfo.Column("activeTimeBestDay", "TEXT", false, 0));
                _columnsActivityStatistic.put("activeTimeBestStreak", new TableInfo.Column("activeTimeBestStreak", "TEXT", false, 0));
                _columnsActivityStatistic.put("caloriesBestDay", new TableInfo.Column("caloriesBestDay", "TEXT", false, 0));
                _columnsActivityStatistic.put("caloriesBestStreak", new TableInfo.Column("caloriesBestStreak", "TEXT", false, 0));
                _columnsActivityStatistic.put("stepsBestDay", new TableInfo.Column("stepsBestDay", "TEXT", false, 0));
                _columnsActivityStatistic.put("stepsBestStreak", new TableInfo.Column("stepsBestStreak", "TEXT", false, 0));
                _columnsActivityStatistic.put("totalActiveTime", new TableInfo.Column("totalActiveTime", "INTEGER", true, 0));
                _columnsActivityStatistic.put("totalCalories", new TableInfo.Column("totalCalories", "REAL", true, 0));
                _columnsActivityStatistic.put("totalDays", new TableInfo.Column("totalDays", "INTEGER", true, 0));
                _columnsActivityStatistic.put("totalDistance", new TableInfo.Column("totalDistance", "REAL", true, 0));
                _columnsActivityStatistic.put("totalSteps", new TableInfo.Column("totalSteps", "INTEGER", true, 0));
                _columnsActivityStatistic.put("totalIntensityDistInStep", new TableInfo.Column("totalIntensityDistInStep", "TEXT", true, 0));
                _columnsActivityStatistic.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
                _columnsActivityStatistic.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
                final TableInfo _infoActivityStatistic = new TableInfo("activity_statistic", _columnsActivityStatistic, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingActivityStatistic = TableInfo.read(_db, "activity_statistic");
                if (! _infoActivityStatistic.equals(_existingActivityStatistic)) {
                    throw new IllegalStateException("Migration didn't properly handle activity_statistic(com.portfolio.platform.data.ActivityStatistic).\n"
                            + " Expected:\n" + _infoActivityStatistic + "\n"
                            + " Found:\n" + _existingActivityStatistic);
                }
            }
        }, "9c43c28ab51a9a7a22d2899f05515d5a", "62fbf7a454b61c101100bb808cb34c36");
        // Wraps the RoomOpenHelper as the callback in a platform configuration that carries the
        // app context and the database name from the builder's configuration.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        // The factory from the builder's configuration creates the actual SQLite helper. Its
        // create, upgrade and open events then go through _openHelper to the delegate above.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Builds the tracker Room uses to notify observers when any of the ten data tables changes.
     * The two empty maps mean there are no full-text-search shadow tables and no views to map onto
     * base tables. The names passed must be the real table names; a table left out here would
     * never report changes to observers, even though its DAO can still write to it.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sampleraw","activity_sample","sampleday","activitySettings","activityRecommendedGoals","workout_session","fitness_data","heart_rate_sample","daily_heart_rate_summary","activity_statistic");
    }

    /**
     * Deletes every row from all ten data tables in one transaction while keeping the table
     * definitions and room_master_table, then tries to give the freed file space back.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because the deletes and VACUUM can take a long time.
        super.assertNotMainThread();
        // Getting the writable database opens the file if needed, which can run creation or
        // migration first.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is started through the RoomDatabase base so Room's usual transaction
            // bookkeeping applies, and all ten deletes commit together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `sampleraw`");
            _db.execSQL("DELETE FROM `activity_sample`");
            _db.execSQL("DELETE FROM `sampleday`");
            _db.execSQL("DELETE FROM `activitySettings`");
            _db.execSQL("DELETE FROM `activityRecommendedGoals`");
            _db.execSQL("DELETE FROM `workout_session`");
            _db.execSQL("DELETE FROM `fitness_data`");
            _db.execSQL("DELETE FROM `heart_rate_sample`");
            _db.execSQL("DELETE FROM `daily_heart_rate_summary`");
            _db.execSQL("DELETE FROM `activity_statistic`");
            // Success is marked only after the last delete. If any DELETE throws, this step is
            // skipped and endTransaction rolls back, so no table is left half cleared.
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally, so the transaction is closed whether or not a delete
            // failed; a failure still propagates after the cleanup below.
            super.endTransaction();
            // Forces a full WAL checkpoint so the deletions reach the main database file before
            // VACUUM. The returned cursor is closed at once because only the side effect is
            // needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so it is skipped when this thread
            // still holds the database lock, as happens when clearAllTables is called inside an
            // outer transaction.
            if (!_db.isDbLockedByCurrentThread()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Returns the single ActivitySampleDao for this database and builds it on first use. The
     * unlocked null check keeps later calls free of locking. The second check inside
     * synchronized(this) stops two threads that both saw null from building two instances. The
     * other getters below follow the same pattern with their own field.
     */
    @Override
    public ActivitySampleDao activitySampleDao() {
        if (_activitySampleDao != null) {
            return _activitySampleDao;
        } else {
            // All seven getters lock on this database object, so the first-time construction of
            // different DAOs is serialized.
            synchronized(this) {
                if(_activitySampleDao == null) {
                    _activitySampleDao = new ActivitySampleDao_Impl(this);
                }
                // Returning from inside the lock gives the instance stored by whichever thread
                // built it, so every caller gets the same object.
                return _activitySampleDao;
            }
        }
    }

    /**
     * Builds the ActivitySummaryDao once and shares it, using the same double-checked lock on this
     * object.
     */
    @Override
    public ActivitySummaryDao activitySummaryDao() {
        if (_activitySummaryDao != null) {
            return _activitySummaryDao;
        } else {
            synchronized(this) {
                if(_activitySummaryDao == null) {
                    _activitySummaryDao = new ActivitySummaryDao_Impl(this);
                }
                return _activitySummaryDao;
            }
        }
    }

    /**
     * sampleRawDao follows the same double-checked pattern, with its own field and no other shared
     * state.
     */
    @Override
    public SampleRawDao sampleRawDao() {
        if (_sampleRawDao != null) {
            return _sampleRawDao;
        } else {
            synchronized(this) {
                if(_sampleRawDao == null) {
                    _sampleRawDao = new SampleRawDao_Impl(this);
                }
                return _sampleRawDao;
            }
        }
    }

    /**
     * The DAO is constructed with this database, so its queries and transactions go through the
     * helper from createOpenHelper and are seen by the tracker from createInvalidationTracker.
     */
    @Override
    public FitnessDataDao getFitnessDataDao() {
        if (_fitnessDataDao != null) {
            return _fitnessDataDao;
        } else {
            synchronized(this) {
                if(_fitnessDataDao == null) {
                    _fitnessDataDao = new FitnessDataDao_Impl(this);
                }
                return _fitnessDataDao;
            }
        }
    }

    /**
     * The heart-rate summary DAO is built lazily in the same way and reused for the life of this
     * database instance.
     */
    @Override
    public HeartRateDailySummaryDao getHeartRateDailySummaryDao() {
        if (_heartRateDailySummaryDao != null) {
            return _heartRateDailySummaryDao;
        } else {
            synchronized(this) {
                if(_heartRateDailySummaryDao == null) {
                    _heartRateDailySummaryDao = new HeartRateDailySummaryDao_Impl(this);
                }
                return _heartRateDailySummaryDao;
            }
        }
    }

    /**
     * The method name differs from the field and DAO type names; callers can reach the
     * HeartRateSampleDao_Impl instance only through this getter.
     */
    @Override
    public HeartRateSampleDao getHeartRateDao() {
        if (_heartRateSampleDao != null) {
            return _heartRateSampleDao;
        } else {
            synchronized(this) {
                if(_heartRateSampleDao == null) {
                    _heartRateSampleDao = new HeartRateSampleDao_Impl(this);
                }
                return _heartRateSampleDao;
            }
        }
    }

    /**
     * The last getter, for the workout DAO, follows the same double-checked construction as the
     * others.
     */
    @Override
    public WorkoutDao getWorkoutDao() {
        if (_workoutDao != null) {
            return _workoutDao;
        } else {
            synchronized(this) {
                if(_workoutDao == null) {
                    _workoutDao = new WorkoutDao_Impl(this);
                }
                return _workoutDao;
            }
        }
    }
}
