/*
 * Declares the SDK's Room database, which holds one DeviceFile table, and hands out one shared
 * instance. The static initializer builds the database file name from the device id and defines
 * two schema steps. Version 1 to 2 replaces ActivityFile with DeviceFile, and version 2 to 3
 * rebuilds DeviceFile with an auto-increment id and an isCompleted flag. Companion.getDatabase
 * registers both steps so Room can bring an older file up to date, then caches the database in the
 * volatile instance field.
 */
package com.solrerio.blesdk.database;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.solrerio.ByteArrayExtensionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.DeviceFileDaoInterface;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.migration.Migration;
import androidx.room.Room;
import com.solrerio.SdkContext;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.solrerio.blesdk.obfuscated.CrcCalculator;

public abstract class SdkDatabase extends RoomDatabase {
    public static final String packageName;
    public static final Migration migration1To2;
    public static final Migration migration2To3;
    public static final SdkDatabase.Companion companion = new SdkDatabase.Companion((DefaultConstructorMarker) null);
    /**
     * Cached database. It is set only through setInstance from getDatabase, and it stays null
     * while no app context is available.
     */
    public static volatile SdkDatabase instance;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Migration getMigration1To2() {
            return SdkDatabase.getMigration1To2();
        }

        public final Migration getMigration2To3() {
            return SdkDatabase.getMigration2To3();
        }

        /**
         * Synchronized on the companion, so two threads cannot both see a null instance and build
         * two databases over the same file. If the app context is null, nothing is built and null
         * is returned, so callers must handle a null result.
         */
        public final synchronized SdkDatabase getDatabase() {
            if (SdkDatabase.getInstance() == null) {
                Context appContext = SdkContext.instance.getAppContext();
                if (appContext != null) {
                    RoomDatabase.Builder builder = Room.databaseBuilder(appContext, SdkDatabase.class, SdkDatabase.getPackageName());
                    // Both migrations are registered, so a version 1 file reaches version 3 by
                    // running 1 to 2 and then 2 to 3.
                    builder.addMigrations(SdkDatabase.companion.getMigration1To2(), SdkDatabase.companion.getMigration2To3());
                    // Lets DAO queries run on the main thread; without it Room rejects main-thread
                    // access.
                    builder.allowMainThreadQueries();
                    SdkDatabase.setInstance((SdkDatabase) builder.build());
                }
            }
            return SdkDatabase.getInstance();
        }

        public Companion() {
        }
    }

    static {
        // The file name embeds the device id, so each id gets its own database file, e.g.
        // "com.solrerio.blesdk.database." followed by the id.
        StringBuilder sb = new StringBuilder();
        sb.append("com.solrerio.blesdk.database.");
        sb.append(SdkContext.instance.getDeviceId());
        packageName = sb.toString();
        // Drops ActivityFile without copying its rows, so no version 1 data is carried over. The
        // new table is keyed on address, type and index together.
        migration1To2 = new Migration(1, 2) {
            @Override // androidx.room.migration.Migration
            public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                Intrinsics.checkParameterIsNotNull(supportSQLiteDatabase, "database");
                supportSQLiteDatabase.execSQL("DROP TABLE ActivityFile");
                supportSQLiteDatabase.execSQL("CREATE TABLE DeviceFile(deviceMacAddress TEXT NOT NULL, fileType INTEGER NOT NULL, fileIndex INTEGER NOT NULL, rawData BLOB NOT NULL, fileLength INTEGER NOT NULL, fileCrc INTEGER NOT NULL, createdTimeStamp INTEGER NOT NULL, PRIMARY KEY(deviceMacAddress, fileType, fileIndex))");
            }
        };
        // SQLite cannot add an auto-increment primary key to an existing table, so this step
        // creates DeviceFile_New, copies each row across, then swaps the tables.
        migration2To3 = new Migration(2, 3) {
            @Override // androidx.room.migration.Migration
            public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                Intrinsics.checkParameterIsNotNull(supportSQLiteDatabase, "database");
                supportSQLiteDatabase.execSQL("CREATE TABLE DeviceFile_New(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, deviceMacAddress TEXT NOT NULL, fileType INTEGER NOT NULL, fileIndex INTEGER NOT NULL, rawData BLOB NOT NULL, fileLength INTEGER NOT NULL, fileCrc INTEGER NOT NULL, createdTimeStamp INTEGER NOT NULL, isCompleted INTEGER NOT NULL)");
                Cursor query = supportSQLiteDatabase.query("SELECT * from DeviceFile");
                Intrinsics.checkExpressionValueIsNotNull(query, "database.query(\"SELECT * from DeviceFile\")");
                try {
                // Column positions are looked up once by name, so the loop does not depend on the
                // old column order.
                int columnIndex = query.getColumnIndex("deviceMacAddress");
                int columnIndex2 = query.getColumnIndex("fileType");
                int columnIndex3 = query.getColumnIndex("fileIndex");
                int columnIndex4 = query.getColumnIndex("rawData");
                int columnIndex5 = query.getColumnIndex("fileLength");
                int columnIndex6 = query.getColumnIndex("fileCrc");
                int columnIndex7 = query.getColumnIndex("createdTimeStamp");
                // Runs one INSERT for each old row. An empty table leaves DeviceFile_New empty,
                // but the swap below still runs.
                while (query.moveToNext()) {
                    String string = query.getString(columnIndex);
                    Intrinsics.checkExpressionValueIsNotNull((Object) string, "oldDataCursor.getString(\u2026iceMacAddressColumnIndex)");
                    byte s = (byte) query.getShort(columnIndex2);
                    byte s2 = (byte) query.getShort(columnIndex3);
                    byte[] blob = query.getBlob(columnIndex4);
                    Intrinsics.checkExpressionValueIsNotNull(blob, "oldDataCursor.getBlob(rawDataColumnIndex)");
                    long j = query.getLong(columnIndex5);
                    long j2 = query.getLong(columnIndex6);
                    long j3 = query.getLong(columnIndex7);
                    // A file counts as complete when its stored CRC matches the raw data.
                    boolean z = j2 == CrcCalculator.instance.computeChecksum(blob, CrcCalculator.CrcType.CRC32);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Insert into DeviceFile_New(deviceMacAddress, fileType, fileIndex, rawData, fileLength, fileCrc, createdTimeStamp, isCompleted) values ('");
                    // Single quotes are doubled so the address stays inside the SQL string
                    // literal; for example, a'b is written as 'a''b'.
                    sb.append(string.replace("'", "''"));
                    sb.append("', ");
                    sb.append((int) s);
                    sb.append(", ");
                    sb.append((int) s2);
                    // The blob is written as an SQL hex literal X'...' with no separator between
                    // bytes, so two bytes become four hex digits.
                    sb.append(", X'");
                    sb.append(ByteArrayExtensionsKt.toHexString(blob, ""));
                    sb.append("', ");
                    sb.append(j);
                    sb.append(", ");
                    sb.append(j2);
                    sb.append(", ");
                    sb.append(j3);
                    sb.append(", ");
                    sb.append(z ? 1 : 0);
                    sb.append(')');
                    supportSQLiteDatabase.execSQL(sb.toString());
                }
                } finally {
                    // The cursor is closed in finally, even if an insert throws, and before the
                    // old table is dropped.
                    query.close();
                }
                // The drop and rename must follow the copy. The rename gives the new table the
                // name DeviceFile, which SdkDatabase_Impl checks after migration.
                supportSQLiteDatabase.execSQL("DROP TABLE DeviceFile");
                supportSQLiteDatabase.execSQL("ALTER TABLE DeviceFile_New RENAME TO DeviceFile");
            }
        };
    }

    /**
     * SdkDatabase_Impl implements this and returns one lazily built DAO for each database.
     */
    public abstract DeviceFileDaoInterface getDeviceFileDao();

    public static final Migration getMigration1To2() {
        return migration1To2;
    }

    public static final Migration getMigration2To3() {
        return migration2To3;
    }

    public static final void setInstance(SdkDatabase sdkDatabase) {
        instance = sdkDatabase;
    }

    public static final SdkDatabase getInstance() {
        return instance;
    }

    public static final String getPackageName() {
        return packageName;
    }
}
