/*
 * Implements the weather-address storage on Room. Saves pass through an insertion adapter that
 * binds an AddressOfWeather's fields into an insert-or-replace statement, reads map each cursor
 * row back into an object, and clearing reuses one shared delete statement. Each write runs in a
 * transaction that commits only if setTransactionSuccessful is reached before endTransaction. All
 * three operations share the database handed in by AddressDatabase_Impl.
 */
package com.portfolio.platform.data.source.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.microapp.weather.AddressOfWeather;

import java.util.ArrayList;
import java.util.List;

public final class AddressDao_Impl implements AddressDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfAddressOfWeather;
    public final SharedSQLiteStatement __preparedStmtOfClearData;

    public AddressDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAddressOfWeather = new EntityInsertionAdapter<AddressOfWeather>(roomDatabase) {
            // an id of 0 becomes NULL so that SQLite assigns a new row id
            @Override
            public String createQuery() {
                // A non-zero id such as 7 matches an existing key, and OR REPLACE overwrites that
                // row instead of failing.
                return "INSERT OR REPLACE INTO `addressOfWeather`(`id`,`lat`,`lng`,`address`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AddressOfWeather addressOfWeather) {
                statement.bindLong(1, addressOfWeather.getId());
                statement.bindDouble(2, addressOfWeather.getLat());
                statement.bindDouble(3, addressOfWeather.getLng());
                // A null address is bound as SQL NULL rather than passed to bindString.
                if (addressOfWeather.getAddress() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, addressOfWeather.getAddress());
                }
            }
        };
        this.__preparedStmtOfClearData = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM addressOfWeather";
            }
        };
    }

    @Override
    public void saveAddress(AddressOfWeather addressOfWeather) {
        // Refuses to open a blocking transaction inside a suspending one; if insert throws,
        // endTransaction runs without the success mark and the insert is rolled back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAddressOfWeather.insert(addressOfWeather);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<AddressOfWeather> getAllSavedAddress() {
        // The query takes zero bind arguments; the pooled query object goes back to the pool in
        // the finally block.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM addressOfWeather", 0);
        this.__db.assertNotSuspendingTransaction();
        // Passing false keeps the database cursor as-is instead of copying it.
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            // Column positions are found by name once, so the loop does not rely on the column
            // order of SELECT *; a missing column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "lat");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "lng");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "address");
            // The list is presized to the row count; an empty table gives an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                AddressOfWeather addressOfWeather2 = new AddressOfWeather(query.getDouble(columnIndexOrThrow2), query.getDouble(columnIndexOrThrow3), query.getString(columnIndexOrThrow4));
                // The id is not a constructor argument, so it is set afterwards to keep the row's
                // key for later replacing saves.
                addressOfWeather2.setId(query.getInt(columnIndexOrThrow));
                arrayList.add(addressOfWeather2);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even if mapping a row throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public void clearData() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired per call and released in finally so later calls can
        // reuse it.
        SupportSQLiteStatement acquire = this.__preparedStmtOfClearData.acquire();
        this.__db.beginTransaction();
        try {
            // Deletes every row; on an empty table nothing changes and no error occurs.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearData.release(acquire);
        }
    }
}
