/*
 * Declares the database operations its implementations provide: queries, statement compilation,
 * raw SQL execution, transaction control and state checks. It extends Closeable, so an instance
 * can be used in try-with-resources. The android.database.SQLException that execSQL declares is
 * unchecked.
 */
package com.solrerio;

import android.database.Cursor;
import android.database.SQLException;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.Closeable;
import java.util.List;

public interface SqlDatabase extends Closeable {
    void beginTransaction();

    Cursor query(SupportSQLiteQuery query);

    boolean isDbLockedByCurrentThread();

    boolean isOpen();

    SupportSQLiteStatement compileStatement(String str);

    List<Pair<String, String>> getAttachedDbs();

    void setTransactionSuccessful();

    void endTransaction();

    void execSQL(String str) throws SQLException;

    String getPath();

    Cursor rawQuery(String str);

}
