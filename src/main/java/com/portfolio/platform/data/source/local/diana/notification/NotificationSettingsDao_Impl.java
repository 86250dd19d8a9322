/*
 * Implements the notificationSettings queries with Room: the constructor builds one insertion
 * adapter and one shared delete statement that later calls reuse. Writes run inside a transaction,
 * and the blocking calls first assert that no suspending transaction is open. The LiveData reads
 * rerun their query whenever the table is invalidated, the blocking reads run once; the list reads
 * and the blocking single read map rows through read, and both single reads keep only the first
 * matching row.
 */
package com.portfolio.platform.data.source.local.diana.notification;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.solrerio.CursorUtils;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.NotificationSettingsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements NotificationSettingsDao over the notificationSettings table that
 * NotificationSettingsDatabase_Impl creates. Inserts replace the row of the same settingsName.
 */
public final class NotificationSettingsDao_Impl implements NotificationSettingsDao {
    /**
     * Public so that NotificationSettingsByIsCallCallable can run its query against the same
     * database.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<NotificationSettingsModel> __insertionAdapterOfNotificationSettingsModel;

    /**
     * Compiled once; delete acquires it and releases it back so the next call can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDelete;

    public NotificationSettingsDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfNotificationSettingsModel = new EntityInsertionAdapter<NotificationSettingsModel>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `notificationSettings` (`settingsName`,`settingsType`,`isCall`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationSettingsModel value) {
                // bindString does not take null, so a null name is bound as SQL NULL instead.
                if (value.getSettingsName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSettingsName());
                }
                stmt.bindLong(2, value.getSettingsType());
                // The boolean is stored as 1 or 0, which the readers turn back with != 0.
                stmt.bindLong(3, value.isCall() ? 1L : 0L);
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM notificationSettings";
            }
        };
    }

    @Override
    public void delete() {
        // Room throws here if a suspending transaction is open, since this blocking call would
        // otherwise run outside it.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDelete.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released in finally after endTransaction, so the statement is returned even when the
            // delete throws.
            this.__preparedStmtOfDelete.release(acquire);
        }
    }

    /**
     * Column indexes are looked up once before the loop and throw if a column is missing; the
     * cursor starts before the first row, so moveToNext visits every row and an empty cursor gives
     * an empty list.
     */
    private static List<NotificationSettingsModel> read(Cursor cursor) {
        int name = CursorUtils.getColumnIndexOrThrow(cursor, "settingsName");
        int type = CursorUtils.getColumnIndexOrThrow(cursor, "settingsType");
        int isCall = CursorUtils.getColumnIndexOrThrow(cursor, "isCall");
        ArrayList<NotificationSettingsModel> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            list.add(new NotificationSettingsModel(cursor.getString(name), cursor.getInt(type), cursor.getInt(isCall) != 0));
        }
        return list;
    }

    @Override
    public LiveData<List<NotificationSettingsModel>> getListNotificationSettings() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM notificationSettings", 0);
        // The query reruns each time notificationSettings is invalidated; false means the callable
        // is not run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"notificationSettings"}, false, new Callable<List<NotificationSettingsModel>>() {
            @Override
            public List<NotificationSettingsModel> call() throws Exception {
                Cursor cursor = DBUtil.query(NotificationSettingsDao_Impl.this.__db, statement, false);
                try {
                    return read(cursor);
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is reused for every rerun, so it is released only when the
                // callable itself is finalized.
                statement.release();
            }
        });
    }

    @Override
    public List<NotificationSettingsModel> getListNotificationSettingsNoLiveData() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM notificationSettings", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            return read(cursor);
        } finally {
            cursor.close();
            // Released after the cursor is closed, whether read returned or threw.
            statement.release();
        }
    }

    @Override
    public LiveData<NotificationSettingsModel> getNotificationSettingsWithFieldIsCall(boolean isCall) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM notificationSettings WHERE isCall = ?", 1);
        // Bound as 1 or 0 to match the stored values.
        statement.bindLong(1, isCall ? 1L : 0L);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"notificationSettings"}, false,
                new NotificationSettingsByIsCallCallable(this, statement));
    }

    @Override
    public NotificationSettingsModel getNotificationSettingsWithIsCallNoLiveData(boolean isCall) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM notificationSettings WHERE isCall = ?", 1);
        statement.bindLong(1, isCall ? 1L : 0L);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            List<NotificationSettingsModel> list = read(cursor);
            // Of several rows with the same isCall, only the first that read returns is kept; none
            // gives null.
            return list.isEmpty() ? null : list.get(0);
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertListNotificationSettings(List<NotificationSettingsModel> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes in one transaction: if any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every row of the
            // list.
            this.__insertionAdapterOfNotificationSettingsModel.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertNotificationSettings(NotificationSettingsModel notificationSettingsModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfNotificationSettingsModel.insert(notificationSettingsModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
