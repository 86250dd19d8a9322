/*
 * Defines the Room database that exposes the alarm DAO, and builds the migration of the alarm
 * table from version 3 or 4 to version 5. The migration copies rows into a table with the new
 * column names and splits the old minute count into hour and minute. For each alarm whose uri has
 * the legacy form, it then adds a copy with a fresh user-scoped uri and sets pinType 3 on the
 * original. All steps run in one transaction begun in migrate. A failure replaces the table with
 * an empty version 5 table instead of propagating.
 */
package com.portfolio.platform.data.source.local.alarm;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;

import java.util.Calendar;

public abstract class AlarmDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion();
    public static final String TAG;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns a Migration from version previous to version 5. Any previous other than 4 takes
         * the version 3 copy path. userId becomes the prefix of the uris given to copied legacy
         * alarms.
         */
        public final Migration migrating3Or4To5(final String userId, final int previous) {
            return new Migration(previous, 5) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    ILocalFLogger local = FLogger.INSTANCE.getLocal();
                    local.d(AlarmDatabase.TAG, "migrating3Or4To5 - previous: " + previous);
                    // The drop, rename and inserts share one transaction, so they are committed
                    // together at the end.
                    database.beginTransaction();
                    try {
                        // In the version 5 schema title and updatedAt are NOT NULL, so a legacy
                        // null in either is copied as empty text.
                        database.execSQL("CREATE TABLE alarm_temp (id TEXT, uri TEXT PRIMARY KEY NOT NULL, title TEXT NOT NULL, hour INTEGER NOT NULL, minute INTEGER NOT NULL, days TEXT, isActive INTEGER NOT NULL, isRepeated INTEGER NOT NULL, createdAt TEXT, updatedAt TEXT NOT NULL, pinType INTEGER NOT NULL DEFAULT 1)");
                        // The old minute value is copied raw into minute, and hour stays 0 until
                        // the split below. Only the version 4 path copies pinType from the old
                        // table.
                        if (previous == 4) {
                            database.execSQL("INSERT INTO alarm_temp (id, uri, title, hour, minute, days, isActive, isRepeated, createdAt, updatedAt, pinType) SELECT objectId, uri, IFNULL(alarmTitle, ''), 0, alarmMinute, days, isActiveAlarm, isRepeat, createdAt, IFNULL(updatedAt, ''), pinType FROM alarm");
                        } else {
                            // version 3 has no pinType column, so the table default is used
                            database.execSQL("INSERT INTO alarm_temp (id, uri, title, hour, minute, days, isActive, isRepeated, createdAt, updatedAt) SELECT objectId, uri, IFNULL(alarmTitle, ''), 0, alarmMinute, days, isActiveAlarm, isRepeat, createdAt, IFNULL(updatedAt, '') FROM alarm");
                        }
                        // Splits the stored minute count, so 450 becomes hour 7 and minute 30.
                        // Both expressions read the old minute value, because an SQL UPDATE
                        // evaluates its right-hand sides against the row before the change.
                        database.execSQL("UPDATE alarm_temp SET hour = minute/60, minute = minute%60");
                        // The old table is dropped first, so alarm_temp can take its name.
                        database.execSQL("DROP TABLE alarm");
                        database.execSQL("ALTER TABLE alarm_temp RENAME TO alarm");
                        // alarms with a legacy uri are copied under a new "<userId>:<millis>" uri
                        Cursor cursor = database.query("SELECT*FROM alarm WHERE instr(uri, 'uri:') > 0 or instr(uri, ':') = 0");
                        long lastMillis = 0;
                        try {
                        // On an empty result, moveToFirst leaves the cursor after the last row, so
                        // the loop body never runs.
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            // uri is the primary key, so each copy needs a distinct millisecond.
                            // If two rows are handled at clock time 1000, they get 1000 and 1001.
                            long millis = Math.max(Calendar.getInstance().getTimeInMillis(), lastMillis + 1);
                            lastMillis = millis;
                            String uri = userId + ':' + millis;
                            String title = cursor.getString(cursor.getColumnIndex("title"));
                            int hour = cursor.getInt(cursor.getColumnIndex("hour"));
                            int minute = cursor.getInt(cursor.getColumnIndex("minute"));
                            String days = cursor.getString(cursor.getColumnIndex("days"));
                            int isActive = cursor.getInt(cursor.getColumnIndex("isActive"));
                            int isRepeated = cursor.getInt(cursor.getColumnIndex("isRepeated"));
                            String createdAt = cursor.getString(cursor.getColumnIndex("createdAt"));
                            String updatedAt = cursor.getString(cursor.getColumnIndex("updatedAt"));
                            // Values are inlined as SQL literals, with text passed through the
                            // escaping helpers. Each copy gets a null id and pinType 1.
                            database.execSQL("INSERT INTO alarm(id, uri, title, hour, minute, days, isActive, isRepeated, createdAt, updatedAt, pinType) VALUES (null, '"
                                    + escapeSqlText(uri) + "', '" + escapeSqlText(title) + "', " + hour + ", " + minute + ", "
                                    + sqlTextOrNull(days) + ", " + isActive + ", " + isRepeated + ", "
                                    + sqlTextOrNull(createdAt) + ", '" + escapeSqlText(updatedAt) + "', 1)");
                            FLogger.INSTANCE.getLocal().d(AlarmDatabase.TAG, "migrating3Or4To5 uri: " + uri + " - title: " + title);
                            cursor.moveToNext();
                        }
                        } finally {
                            cursor.close();
                        }
                        // The legacy originals stay in the table but get pinType 3, which the DAO
                        // reads that exclude pinType 3 then skip.
                        database.execSQL("UPDATE alarm SET pinType = 3 WHERE instr(uri, 'uri:') > 0 or instr(uri, ':') = 0");
                    } catch (Exception e) {
                        // Any exception in the steps above drops both tables and recreates an
                        // empty alarm table with the version 5 schema. The exception is not
                        // rethrown, so the commit below still runs and the old alarms are gone.
                        FLogger.INSTANCE.getLocal().e(AlarmDatabase.TAG, "migration is failed!");
                        database.execSQL("DROP TABLE IF EXISTS alarm_temp");
                        database.execSQL("DROP TABLE IF EXISTS alarm");
                        database.execSQL("CREATE TABLE IF NOT EXISTS  alarm (id TEXT, uri TEXT PRIMARY KEY NOT NULL, title TEXT NOT NULL, hour INTEGER NOT NULL, minute INTEGER NOT NULL, days TEXT, isActive INTEGER NOT NULL, isRepeated INTEGER NOT NULL, createdAt TEXT, updatedAt TEXT NOT NULL, pinType INTEGER NOT NULL DEFAULT 1)");
                    }
                    // Reached on both paths, so whatever state the try or the catch left is
                    // committed.
                    database.setTransactionSuccessful();
                    database.endTransaction();
                }
            };
        }

        // doubles single quotes so the value can sit inside a quoted SQL literal; null becomes "null"
        private static String escapeSqlText(String value) {
            return String.valueOf(value).replace("'", "''");
        }

        // quoted SQL literal for the value, or SQL NULL when the value is null
        private static String sqlTextOrNull(String value) {
            return value == null ? "null" : "'" + escapeSqlText(value) + "'";
        }
    }

    public abstract AlarmDao alarmDao();

    static {
        // The simple class name serves as the log tag for the migration messages.
        TAG = AlarmDatabase.class.getSimpleName();
    }
}
