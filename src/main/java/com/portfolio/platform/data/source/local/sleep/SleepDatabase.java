/*
 * Declares the sleep Room database as an abstract class with a single DAO accessor, and keeps its
 * current layout as two arrays of table names and CREATE statements. The one migration takes a
 * version-3 file straight to version 9 by dropping every listed table and running every CREATE,
 * all in one transaction, so a failure leaves the old tables in place.
 */
package com.portfolio.platform.data.source.local.sleep;

import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.evlaria.frameworks.buttonservice.log.FLogger;


/**
 * Room database of the sleep of the signed-in user, at schema version 9; SleepDatabase_Impl is its
 * generated implementation.
 * The Companion supplies the migration from the oldest schema still met (3): the tables of
 * those versions are dropped and made again in the current schema, so their rows are downloaded
 * from the server anew.
 */
public abstract class SleepDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion();
    public static final String TAG = "SleepDatabase";
    // The tables and the SQL that SleepDatabase_Impl creates them with.
    static final String[] TABLES = {"sleep_session", "sleep_date", "sleep_settings", "sleepRecommendedGoals", "sleep_statistic"};
    /**
     * Same five tables in the same order as TABLES. IF NOT EXISTS skips a table that already
     * exists, so a table added here must also be added to TABLES, or its old columns survive.
     */
    static final String[] CREATE_STATEMENTS = {
            "CREATE TABLE IF NOT EXISTS `sleep_session` (`pinType` INTEGER NOT NULL, `date` INTEGER NOT NULL, `day` TEXT NOT NULL, `deviceSerialNumber` TEXT, `syncTime` INTEGER, `bookmarkTime` INTEGER, `normalizedSleepQuality` REAL NOT NULL, `source` INTEGER NOT NULL, `realStartTime` INTEGER NOT NULL, `realEndTime` INTEGER NOT NULL, `realSleepMinutes` INTEGER NOT NULL, `realSleepStateDistInMinute` TEXT NOT NULL, `editedStartTime` INTEGER, `editedEndTime` INTEGER, `editedSleepMinutes` INTEGER, `editedSleepStateDistInMinute` TEXT, `sleepStates` TEXT NOT NULL, `heartRate` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `timezoneOffset` INTEGER NOT NULL, PRIMARY KEY(`realEndTime`))",
            "CREATE TABLE IF NOT EXISTS `sleep_date` (`pinType` INTEGER NOT NULL, `timezoneOffset` INTEGER NOT NULL, `date` TEXT NOT NULL, `goalMinutes` INTEGER NOT NULL, `sleepMinutes` INTEGER NOT NULL, `sleepStateDistInMinute` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, PRIMARY KEY(`date`))",
            "CREATE TABLE IF NOT EXISTS `sleep_settings` (`id` INTEGER NOT NULL, `sleepGoal` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `sleepRecommendedGoals` (`id` INTEGER NOT NULL, `recommendedSleepGoal` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `sleep_statistic` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `sleepTimeBestDay` TEXT, `sleepTimeBestStreak` TEXT, `totalDays` INTEGER NOT NULL, `totalSleeps` INTEGER NOT NULL, `totalSleepMinutes` INTEGER NOT NULL, `totalSleepStateDistInMinute` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"
    };

    public static final class Companion {
        public Companion() {
        }

        /**
         * Each call returns a new Migration from version 3 to 9.
         */
        public final Migration getMIGRATION_FROM_3_TO_9() {
            return new Migration(3, 9) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    FLogger.INSTANCE.getLocal().d(TAG, "MIGRATION_FROM_3_TO_9 - start");
                    // A throw from any statement skips setTransactionSuccessful, so endTransaction
                    // rolls back both the drops and the creates.
                    database.beginTransaction();
                    try {
                        // Every drop runs before any create, and IF EXISTS lets a table that the
                        // old file lacks be skipped.
                        for (String table : TABLES) {
                            database.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                        }
                        for (String statement : CREATE_STATEMENTS) {
                            database.execSQL(statement);
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Logged only when the transaction ended without throwing.
                    FLogger.INSTANCE.getLocal().d(TAG, "MIGRATION_FROM_3_TO_9 - end");
                }
            };
        }
    }

    /**
     * Abstract; the generated subclass supplies the sleep DAO.
     */
    public abstract SleepDao sleepDao();
}
