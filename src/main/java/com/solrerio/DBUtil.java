package com.solrerio;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Room's database helpers (androidx.room.util.DBUtil): a(db, query, copy) is query, a(db) and
 * dropTriggers drop the FTS sync triggers.
 */
public final class DBUtil {

    private DBUtil() {
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean maybeCopy) {
        return androidx.room.util.DBUtil.query(db, sqLiteQuery, maybeCopy);
    }

    public static Cursor a(RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean maybeCopy) {
        return query(db, sqLiteQuery, maybeCopy);
    }

    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
    }

    public static void dropTriggers(SupportSQLiteDatabase db) {
        dropFtsSyncTriggers(db);
    }

    public static void a(SupportSQLiteDatabase db) {
        dropFtsSyncTriggers(db);
    }
}
