/*
 * Declares the fitness Room database as an abstract class whose DAO accessors a generated subclass
 * supplies. Its current table layout is kept as two arrays: table names and their CREATE
 * statements. The one migration rebuilds a version-4 file by dropping every named table and then
 * running every CREATE statement, all inside one transaction, so the file ends either fully
 * rebuilt at version 21 or untouched. A table left out of TABLES is never dropped, and one left
 * out of CREATE_STATEMENTS is never made again.
 */
package com.portfolio.platform.data.source.local.fitness;

import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateSampleDao;
import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao;

/**
 * Room database of the activity, heart rate, workout and fitness data of the signed-in user, at
 * schema version 21; FitnessDatabase_Impl is its generated implementation.
 * The Companion supplies the migration from the oldest schema still met (4): the tables of
 * those versions are dropped and made again in the current schema, so their rows are downloaded
 * from the server anew.
 */
public abstract class FitnessDatabase extends RoomDatabase {
    /**
     * A single shared instance, so the migration is reached as
     * FitnessDatabase.Companion.getMIGRATION_FROM_4_TO_21().
     */
    public static final Companion Companion = new Companion();
    /**
     * Log tag for the start and end lines that the migration writes.
     */
    public static final String TAG = "FitnessDatabase";
    // The tables and the SQL that FitnessDatabase_Impl creates them with.
    static final String[] TABLES = {"sampleraw", "activity_sample", "sampleday", "activitySettings", "activityRecommendedGoals", "workout_session", "fitness_data", "heart_rate_sample", "daily_heart_rate_summary", "activity_statistic"};
    /**
     * Same ten tables in the same order as TABLES. Each statement uses IF NOT EXISTS, so a table
     * that was not dropped first keeps its old columns; a new table must therefore be added to
     * both arrays.
     */
    static final String[] CREATE_STATEMENTS = {
            "CREATE TABLE IF NOT EXISTS `sampleraw` (`id` TEXT NOT NULL, `pinType` INTEGER NOT NULL, `uaPinType` INTEGER NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `sourceTypeValue` TEXT NOT NULL, `movementTypeValue` TEXT, `steps` REAL NOT NULL, `calories` REAL NOT NULL, `distance` REAL NOT NULL, `activeTime` INTEGER NOT NULL, `intensityDistInSteps` TEXT NOT NULL, `timeZoneID` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `activity_sample` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `date` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `steps` REAL NOT NULL, `calories` REAL NOT NULL, `distance` REAL NOT NULL, `activeTime` INTEGER NOT NULL, `intensityDistInSteps` TEXT NOT NULL, `timeZoneOffsetInSecond` INTEGER NOT NULL, `sourceId` TEXT NOT NULL, `syncTime` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `sampleday` (`createdAt` INTEGER, `updatedAt` INTEGER, `pinType` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `timezoneName` TEXT, `dstOffset` INTEGER, `steps` REAL NOT NULL, `calories` REAL NOT NULL, `distance` REAL NOT NULL, `intensities` TEXT NOT NULL, `activeTime` INTEGER NOT NULL, `stepGoal` INTEGER NOT NULL, `caloriesGoal` INTEGER NOT NULL, `activeTimeGoal` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))",
            "CREATE TABLE IF NOT EXISTS `activitySettings` (`id` INTEGER NOT NULL, `currentStepGoal` INTEGER NOT NULL, `currentCaloriesGoal` INTEGER NOT NULL, `currentActiveTimeGoal` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `activityRecommendedGoals` (`id` INTEGER NOT NULL, `recommendedStepsGoal` INTEGER NOT NULL, `recommendedCaloriesGoal` INTEGER NOT NULL, `recommendedActiveTimeGoal` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `workout_session` (`speed` TEXT, `location` TEXT, `states` TEXT NOT NULL, `id` TEXT NOT NULL, `date` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `deviceSerialNumber` TEXT, `step` TEXT, `calorie` TEXT, `distance` TEXT, `heartRate` TEXT, `sourceType` TEXT, `workoutType` TEXT, `timezoneOffset` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `fitness_data` (`step` TEXT NOT NULL, `activeMinute` TEXT NOT NULL, `calorie` TEXT NOT NULL, `distance` TEXT NOT NULL, `stress` TEXT, `resting` TEXT NOT NULL, `heartRate` TEXT, `sleeps` TEXT NOT NULL, `workouts` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `syncTime` TEXT NOT NULL, `timezoneOffsetInSecond` INTEGER NOT NULL, `serialNumber` TEXT NOT NULL, PRIMARY KEY(`startTime`))",
            "CREATE TABLE IF NOT EXISTS `heart_rate_sample` (`id` TEXT NOT NULL, `average` REAL NOT NULL, `date` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `endTime` TEXT NOT NULL, `startTime` TEXT NOT NULL, `timezoneOffset` INTEGER NOT NULL, `min` INTEGER NOT NULL, `max` INTEGER NOT NULL, `minuteCount` INTEGER NOT NULL, `resting` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `daily_heart_rate_summary` (`average` REAL NOT NULL, `date` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `min` INTEGER NOT NULL, `max` INTEGER NOT NULL, `minuteCount` INTEGER NOT NULL, `resting` TEXT, PRIMARY KEY(`date`))",
            "CREATE TABLE IF NOT EXISTS `activity_statistic` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `activeTimeBestDay` TEXT, `activeTimeBestStreak` TEXT, `caloriesBestDay` TEXT, `caloriesBestStreak` TEXT, `stepsBestDay` TEXT, `stepsBestStreak` TEXT, `totalActiveTime` INTEGER NOT NULL, `totalCalories` REAL NOT NULL, `totalDays` INTEGER NOT NULL, `totalDistance` REAL NOT NULL, `totalSteps` INTEGER NOT NULL, `totalIntensityDistInStep` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"
    };

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds a new Migration on each call, with start version 4 and end version 21, so Room
         * can take a version-4 file to 21 in one step with no intermediate schemas.
         */
        public final Migration getMIGRATION_FROM_4_TO_21() {
            return new Migration(4, 21) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    FLogger.INSTANCE.getLocal().d(TAG, "MIGRATION_FROM_4_TO_21 - start");
                    // If any DROP or CREATE throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls every change back, so the old tables survive and the
                    // exception leaves migrate.
                    database.beginTransaction();
                    try {
                        // All drops run before any create, so with these ten names no old table is
                        // left for IF NOT EXISTS to skip.
                        for (String table : TABLES) {
                            // IF EXISTS lets a table that the version-4 file never had be skipped
                            // instead of failing the migration; the backticks quote each name,
                            // such as activitySettings.
                            database.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                        }
                        for (String statement : CREATE_STATEMENTS) {
                            database.execSQL(statement);
                        }
                        // Marks the work to be committed; it is the last step in the try, so a
                        // throw from any earlier statement leaves it unset.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Reached only when the transaction ended without an exception, so a log with
                    // a start line and no end line points at a failed migration.
                    FLogger.INSTANCE.getLocal().d(TAG, "MIGRATION_FROM_4_TO_21 - end");
                }
            };
        }
    }

    /**
     * Each accessor is abstract and is implemented by the generated subclass; callers get their
     * DAOs through the database instance.
     */
    public abstract ActivitySampleDao activitySampleDao();

    public abstract ActivitySummaryDao activitySummaryDao();

    public abstract SampleRawDao sampleRawDao();

    public abstract FitnessDataDao getFitnessDataDao();

    public abstract HeartRateDailySummaryDao getHeartRateDailySummaryDao();

    public abstract HeartRateSampleDao getHeartRateDao();

    public abstract WorkoutDao getWorkoutDao();
}
