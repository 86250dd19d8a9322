/*
 * Stores complication ring styles in a Room database table of six columns. Writes go through an
 * insertion adapter that binds each field and turns the data and metaData objects into JSON text
 * with PresetGsonConverter. Both queries turn each cursor row back into a
 * DianaComplicationRingStyle by parsing those two JSON columns with the same converter. Every
 * write runs in a transaction that is marked successful only after its statement finishes. Each
 * method first asserts that no suspending transaction is active.
 */
package com.portfolio.platform.data.source.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import com.solrerio.PresetGsonConverter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.diana.preset.Data;
import com.portfolio.platform.data.model.diana.preset.DianaComplicationRingStyle;

import java.util.ArrayList;
import java.util.List;

public final class RingStyleDao_Impl implements RingStyleDao {
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by both insert methods, so single and bulk inserts
     * share the same replace-on-conflict statement.
     */
    public final EntityInsertionAdapter __insertionAdapterOfDianaComplicationRingStyle;
    public final SharedSQLiteStatement __preparedStmtOfClearAllData;
    /**
     * Shared by the insert binding and both queries, so the JSON written to the data and metaData
     * columns is parsed back by the same converter.
     */
    public final PresetGsonConverter __ringStyleConverter = new PresetGsonConverter();

    public RingStyleDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDianaComplicationRingStyle = new EntityInsertionAdapter<DianaComplicationRingStyle>(roomDatabase) {
            @Override
            public String createQuery() {
                // On a conflict with a primary or unique key, the existing row is replaced instead
                // of the insert failing. Writing the same style twice therefore leaves one row.
                return "INSERT OR REPLACE INTO `DianaComplicationRingStyle`(`id`,`category`,`name`,`data`,`metaData`,`serial`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DianaComplicationRingStyle dianaComplicationRingStyle) {
                if (dianaComplicationRingStyle.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, dianaComplicationRingStyle.getId());
                }
                if (dianaComplicationRingStyle.getCategory() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, dianaComplicationRingStyle.getCategory());
                }
                if (dianaComplicationRingStyle.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, dianaComplicationRingStyle.getName());
                }
                // The converter's result is checked for null below, so a style whose data converts
                // to null is stored with a NULL data column.
                String DataToJson = RingStyleDao_Impl.this.__ringStyleConverter.dataToJson(dianaComplicationRingStyle.getData());
                if (DataToJson == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, DataToJson);
                }
                String MetaDataToJson = RingStyleDao_Impl.this.__ringStyleConverter.metaDataToJson(dianaComplicationRingStyle.getMetaData());
                if (MetaDataToJson == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, MetaDataToJson);
                }
                if (dianaComplicationRingStyle.getSerial() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, dianaComplicationRingStyle.getSerial());
                }
            }
        };
        // Shared statement for clearAllData. clearAllData acquires it before each run and releases
        // it afterwards so later calls can reuse it.
        this.__preparedStmtOfClearAllData = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM DianaComplicationRingStyle";
            }
        };
    }

    @Override
    public void insertRingStyle(DianaComplicationRingStyle dianaComplicationRingStyle) {
        // Room's guard against running this blocking write while a suspending transaction is in
        // progress.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDianaComplicationRingStyle.insert(dianaComplicationRingStyle);
            // The commit happens only if this line is reached. If the insert throws,
            // endTransaction in the finally block rolls the write back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertRingStyles(List<DianaComplicationRingStyle> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is written inside one transaction. If any row fails, none of the list
            // is kept. An empty list commits without changing anything.
            this.__insertionAdapterOfDianaComplicationRingStyle.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearAllData() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in the finally
        // block, so it goes back for reuse even if the delete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfClearAllData.acquire();
        this.__db.beginTransaction();
        try {
            // Removes every row. The count of deleted rows is ignored.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearAllData.release(acquire);
        }
    }

    @Override
    public List<DianaComplicationRingStyle> getRingStyles() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM DianaComplicationRingStyle", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            // Columns are looked up by name once, before the loop, so the column order of SELECT *
            // does not matter. A missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "category");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "data");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "metaData");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "serial");
            // Sized to the row count. An empty table returns an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.getString(columnIndexOrThrow3);
                String string4 = query.getString(columnIndexOrThrow4);
                // Each row's JSON text is parsed back through the same converter the insert used.
                // How a NULL column is handled is up to that converter.
                Data dataFromJson = this.__ringStyleConverter.dataFromJson(string4);
                String string5 = query.getString(columnIndexOrThrow5);
                arrayList.add(new DianaComplicationRingStyle(string, string2, string3, dataFromJson, this.__ringStyleConverter.metaDataFromJson(string5), query.getString(columnIndexOrThrow6)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even if a row conversion throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public DianaComplicationRingStyle getRingStylesBySerial(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM DianaComplicationRingStyle WHERE serial = ?", 1);
        // A null serial is bound as NULL. In SQL, serial = NULL is never true, so a null argument
        // matches no row and the method returns null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        DianaComplicationRingStyle dianaComplicationRingStyle = null;
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "category");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "data");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "metaData");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "serial");
            // Only the first row is read. If several rows share a serial, which one comes first is
            // not fixed because the query has no ORDER BY. If no row matches, the method returns
            // the initial null.
            if (query.moveToFirst()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.getString(columnIndexOrThrow3);
                String string4 = query.getString(columnIndexOrThrow4);
                Data dataFromJson = this.__ringStyleConverter.dataFromJson(string4);
                String string5 = query.getString(columnIndexOrThrow5);
                dianaComplicationRingStyle = new DianaComplicationRingStyle(string, string2, string3, dataFromJson, this.__ringStyleConverter.metaDataFromJson(string5), query.getString(columnIndexOrThrow6));
            }
            return dianaComplicationRingStyle;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
