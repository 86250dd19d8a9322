/*
 * Declares the Room database that hands out the device and SKU DAOs, and holds the one schema
 * migration, from version 1 to 2, which adds the watchParam table. The migration runs its own
 * transaction around the CREATE TABLE. If that throws, it logs, drops any partial table and
 * recreates it.
 */
package com.portfolio.platform.data.source;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.evlaria.frameworks.buttonservice.log.FLogger;

public abstract class DeviceDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion(null);
    /**
     * Start and end versions are 1 and 2. The table created here must match the watchParam shape
     * that validateMigration expects, or an upgraded file is rejected.
     */
    public static final Migration MIGRATION_FROM_1_TO_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                database.execSQL("CREATE TABLE `watchParam` (`prefixSerial` TEXT NOT NULL, `versionMajor` TEXT, `versionMinor` TEXT, `data` TEXT, PRIMARY KEY(`prefixSerial`))");
            } catch (Exception e) {
                // Recreate the table from scratch when the first attempt fails
                FLogger.INSTANCE.getLocal().d("DeviceDatabase", "migrate DeviceDatabase from 1->2 failed");
                database.execSQL("DROP TABLE IF EXISTS watchParam");
                database.execSQL("CREATE TABLE IF NOT EXISTS watchParam (prefixSerial TEXT PRIMARY KEY NOT NULL, versionMajor TEXT, versionMinor TEXT, data TEXT)");
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }
    };
    public static final String TAG = "DeviceDatabase";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same static Migration instance, so callers can reach it through Companion.
         */
        public final Migration getMIGRATION_FROM_1_TO_2() {
            return DeviceDatabase.MIGRATION_FROM_1_TO_2;
        }
    }

    public abstract DeviceDao deviceDao();

    public abstract SkuDao skuDao();
}
