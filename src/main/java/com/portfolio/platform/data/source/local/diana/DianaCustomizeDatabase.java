/*
 * Room database class that exposes the DAOs for watch customization data and carries one schema
 * migration, from version 13 to 14. The migration runs in a single transaction. It rebuilds the
 * DianaComplicationRingStyle table empty, then copies the watch_face rows into a temporary table.
 * It adds a watchFaceType column to that table, defaulting to the value of
 * WatchFaceType.BACKGROUND, and renames it to watch_face. If any step throws, the catch block
 * leaves an empty watch_face table in the new schema. The Companion returns the same migration
 * instance, and TAG labels every log line.
 */
package com.portfolio.platform.data.source.local.diana;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.source.local.RingStyleDao;
import com.portfolio.platform.enums.WatchFaceType;

public abstract class DianaCustomizeDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion(null);
    // Recreates the ring style table and adds the watchFaceType column to watch_face
    public static final Migration MIGRATION_FROM_13_TO_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            FLogger.INSTANCE.getLocal().d(DianaCustomizeDatabase.TAG, "MIGRATION_FROM_13_TO_14 - start");
            // Both the normal path and the catch path reach setTransactionSuccessful, so the
            // transaction commits in either case and is never rolled back.
            database.beginTransaction();
            try {
                FLogger.INSTANCE.getLocal().d(DianaCustomizeDatabase.TAG, "Migrate WatchFace - start");
                // The old ring style rows are dropped without being copied, so their data is
                // discarded on upgrade.
                database.execSQL("DROP TABLE IF EXISTS `DianaComplicationRingStyle`");
                database.execSQL("CREATE TABLE `DianaComplicationRingStyle` (`id` TEXT NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `data` TEXT NOT NULL, `metaData` TEXT NOT NULL, `serial` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Dropping any leftover temp table first keeps the CREATE below from failing on a
                // second attempt.
                database.execSQL("DROP TABLE IF EXISTS `watch_face_temp`");
                database.execSQL("CREATE TABLE `watch_face_temp` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `ringStyleItems` TEXT, `background` TEXT NOT NULL, `previewUrl` TEXT NOT NULL, `serial` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Naming the columns on both sides keeps the copy independent of watch_face's
                // physical column order. If watch_face lacks one of these six columns, this throws
                // and the catch path runs.
                database.execSQL("INSERT INTO watch_face_temp(id,name, ringStyleItems, background, previewUrl, serial) SELECT id, name, ringStyleItems, background, previewUrl, serial FROM watch_face");
                int typeValue = WatchFaceType.BACKGROUND.getValue();
                StringBuilder alterQuery = new StringBuilder();
                // The column is added after the copy so that existing rows take the default. For a
                // type value v, the statement ends with DEFAULT(v), which satisfies NOT NULL for
                // those rows.
                alterQuery.append("ALTER TABLE `watch_face_temp` ADD `watchFaceType` INTEGER NOT NULL CONSTRAINT DefaultTypeValue DEFAULT(");
                alterQuery.append(typeValue);
                alterQuery.append(')');
                database.execSQL(alterQuery.toString());
                // The old table must be dropped before the rename, or the name watch_face would
                // still be taken.
                database.execSQL("DROP TABLE `watch_face`");
                database.execSQL("ALTER TABLE watch_face_temp RENAME TO watch_face");
                FLogger.INSTANCE.getLocal().d(DianaCustomizeDatabase.TAG, "Migrate WatchFace - end");
            } catch (Exception e) {
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                String tag = DianaCustomizeDatabase.TAG;
                StringBuilder sb = new StringBuilder();
                sb.append("MIGRATION_FROM_13_TO_14 - end with exception -- e=");
                sb.append(e);
                local.e(tag, sb.toString());
                // On failure, start over with an empty watch_face table in the new schema
                database.execSQL("DROP TABLE IF EXISTS `watch_face`");
                database.execSQL("DROP TABLE IF EXISTS `watch_face_temp`");
                database.execSQL("CREATE TABLE `watch_face` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `ringStyleItems` TEXT, `background` TEXT NOT NULL, `previewUrl` TEXT NOT NULL, `serial` TEXT NOT NULL, `watchFaceType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }
            // This also runs after the catch block, so the empty fallback table is committed.
            database.setTransactionSuccessful();
            database.endTransaction();
        }
    };
    public static final String TAG = "DianaCustomizeDatabase";

    public abstract ComplicationDao getComplicationDao();

    public abstract ComplicationLastSettingDao getComplicationSettingDao();

    public abstract DianaPresetDao getPresetDao();

    public abstract RingStyleDao getRingStyleDao();

    public abstract WatchAppDao getWatchAppDao();

    public abstract WatchAppLastSettingDao getWatchAppSettingDao();

    public abstract WatchFaceDao getWatchFaceDao();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the single static instance, so every caller registers the same Migration object.
         */
        public final Migration getMIGRATION_FROM_13_TO_14() {
            return DianaCustomizeDatabase.MIGRATION_FROM_13_TO_14;
        }
    }
}
