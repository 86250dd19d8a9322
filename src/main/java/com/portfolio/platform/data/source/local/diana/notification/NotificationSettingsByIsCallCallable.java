/*
 * Runs a prepared Room query on the notification settings DAO's database and turns the first
 * result row, if there is one, into a NotificationSettingsModel, or returns null when there are no
 * rows. The statement is kept for the object's whole lifetime and is released only in finalize, so
 * call can run it more than once.
 */
package com.portfolio.platform.data.source.local.diana.notification;

import android.database.Cursor;

import com.solrerio.CursorUtils;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import com.portfolio.platform.data.model.NotificationSettingsModel;

import java.util.concurrent.Callable;

public class NotificationSettingsByIsCallCallable implements Callable<NotificationSettingsModel> {
    public final NotificationSettingsDao_Impl this$0;
    public final RoomSQLiteQuery val$_statement;

    public NotificationSettingsByIsCallCallable(NotificationSettingsDao_Impl notificationSettingsDao_Impl, RoomSQLiteQuery statement) {
        this.this$0 = notificationSettingsDao_Impl;
        this.val$_statement = statement;
    }

    @Override
    public void finalize() {
        this.val$_statement.release();
    }

    @Override
    public NotificationSettingsModel call() throws Exception {
        NotificationSettingsModel notificationSettingsModel;
        boolean z = false;
        // The cursor is opened before the try block, so the finally below only ever closes a
        // cursor that really exists.
        Cursor cursor = DBUtil.query(this.this$0.__db, this.val$_statement, false);
        try {
            // Each lookup throws if the result has no column of that name.
            int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(cursor, "settingsName");
            int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(cursor, "settingsType");
            int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(cursor, "isCall");
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String string = cursor.getString(columnIndexOrThrow);
                int i = cursor.getInt(columnIndexOrThrow2);
                // isCall is stored as an INTEGER, and any nonzero value maps to true, so 1 and 5
                // both give true and 0 gives false.
                if (cursor.getInt(columnIndexOrThrow3) != 0) {
                    z = true;
                }
                notificationSettingsModel = new NotificationSettingsModel(string, i, z);
            } else {
                notificationSettingsModel = null;
            }
            return notificationSettingsModel;
        } finally {
            // This runs on every path, including when a column lookup throws.
            cursor.close();
        }
    }
}
