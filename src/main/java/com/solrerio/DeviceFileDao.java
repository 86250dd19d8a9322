/*
 * Room data access for DeviceFile rows, keyed by device MAC address, file type and file index,
 * with an isCompleted flag that separates finished files from partial ones. Deletes run through
 * three reusable shared statements and inserts through an insertion adapter, each inside its own
 * transaction; reads map every cursor row into a new DeviceFile. Each method asserts it is not
 * inside a suspending transaction. A null MAC is bound as SQL NULL, and because a comparison with
 * NULL is never true under =, such calls match no rows.
 */
package com.solrerio;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.solrerio.blesdk.obfuscated.DeviceFile;

import java.util.ArrayList;
import java.util.List;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

public final class DeviceFileDao implements DeviceFileDaoInterface {
    /**
     * Database that owns every statement, query and transaction in this class.
     */
    public final RoomDatabase __db;
    /**
     * A shared statement compiles its SQL once and is handed out by acquire and returned by
     * release, so each delete releases it in a finally block.
     */
    public final SharedSQLiteStatement __deleteIncompleteStatement;
    public final SharedSQLiteStatement __deleteByMacStatement;
    /**
     * Writes DeviceFile entities; insert depends on it returning the new row id.
     */
    public final EntityInsertionAdapter __insertionAdapterOfDeviceFile;
    public final SharedSQLiteStatement __deleteByTypeStatement;

    public DeviceFileDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDeviceFile = new DeviceFileInsertionAdapter(this, roomDatabase);
        // The SQL below is bound by position: parameter 1 is the MAC, 2 the file type and 3 the
        // file index.
        this.__deleteIncompleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "delete from DeviceFile where deviceMacAddress = ? and fileType = ? and fileIndex = ? and isCompleted = 0";
            }
        };
        this.__deleteByTypeStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "delete from DeviceFile where deviceMacAddress = ? and fileType = ?";
            }
        };
        this.__deleteByMacStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "delete from DeviceFile where deviceMacAddress = ?";
            }
        };
    }

    @Override // com.solrerio.DeviceFileAccess
    public int deleteAllFilesByMacAddress(String macAddress) {
        // Throws when called inside a suspending transaction, which blocking DAO calls must not
        // join.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__deleteByMacStatement.acquire();
        // SQL NULL never equals anything, so a null MAC deletes zero rows and returns 0.
        if (macAddress == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, macAddress);
        }
        // setTransactionSuccessful runs only after the delete succeeds; if executeUpdateDelete
        // throws, endTransaction rolls the delete back.
        this.__db.beginTransaction();
        try {
            int count = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return count;
        } finally {
            this.__db.endTransaction();
            // The statement goes back for reuse even on failure; every caller rebinds all of its
            // parameters after acquire.
            this.__deleteByMacStatement.release(acquire);
        }
    }

    @Override // com.solrerio.DeviceFileAccess
    public int deleteFileByFileType(String macAddress, byte fileType) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__deleteByTypeStatement.acquire();
        if (macAddress == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, macAddress);
        }
        // The signed byte widens to long, so a type byte 0xC8 is bound as -56, and stored values
        // must match in that signed form.
        acquire.bindLong(2, fileType);
        this.__db.beginTransaction();
        try {
            int count = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return count;
        } finally {
            this.__db.endTransaction();
            this.__deleteByTypeStatement.release(acquire);
        }
    }

    @Override // com.solrerio.DeviceFileAccess
    public long insert(DeviceFile deviceFile) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id of the new row and commits only if the adapter returns without
            // throwing.
            long insertAndReturnId = this.__insertionAdapterOfDeviceFile.insertAndReturnId(deviceFile);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.solrerio.DeviceFileAccess
    public List<DeviceFile> findIncompleteFilesByFileHandle(String macAddress, byte fileType, byte fileIndex) {
        // Query objects are pooled: acquire takes the SQL and its three parameter slots, and
        // release in the finally block returns the object to the pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from DeviceFile where deviceMacAddress = ? and fileType = ? and fileIndex = ? and isCompleted = 0", 3);
        if (macAddress == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, macAddress);
        }
        query.bindLong(2, fileType);
        query.bindLong(3, fileIndex);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            // Column positions are looked up by name once per call, so the mapping does not depend
            // on column order; a missing column throws IllegalArgumentException.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int macAddressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deviceMacAddress");
            int fileTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            int fileIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileIndex");
            int rawDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rawData");
            int fileLengthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileLength");
            int fileCrcColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileCrc");
            int createdTimeStampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdTimeStamp");
            int isCompletedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
            // getCount presizes the list; no match gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Type and index are read as short and narrowed to byte, which turns a stored -56
                // back into the same byte; isCompleted maps 0 to false and any other integer to
                // true.
                DeviceFile deviceFile = new DeviceFile(cursor.getString(macAddressColumn), (byte) cursor.getShort(fileTypeColumn), (byte) cursor.getShort(fileIndexColumn), cursor.getBlob(rawDataColumn), cursor.getLong(fileLengthColumn), cursor.getLong(fileCrcColumn), cursor.getLong(createdTimeStampColumn), cursor.getInt(isCompletedColumn) != 0);
                // The id is set after construction because the constructor takes no id.
                deviceFile.setId(cursor.getInt(idColumn));
                arrayList.add(deviceFile);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even when mapping a row throws.
            cursor.close();
            query.release();
        }
    }

    @Override // com.solrerio.DeviceFileAccess
    public int deleteIncompleteFileByFileHandle(String macAddress, byte fileType, byte fileIndex) {
        // Deletes only rows with this exact MAC, type and index whose isCompleted is 0, so
        // completed rows for the same handle stay.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__deleteIncompleteStatement.acquire();
        if (macAddress == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, macAddress);
        }
        acquire.bindLong(2, fileType);
        acquire.bindLong(3, fileIndex);
        this.__db.beginTransaction();
        try {
            int count = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return count;
        } finally {
            this.__db.endTransaction();
            this.__deleteIncompleteStatement.release(acquire);
        }
    }

    @Override // com.solrerio.DeviceFileAccess
    public List<DeviceFile> getIncompleteFilesByFileType(String macAddress, byte fileType) {
        // Same as findIncompleteFilesByFileHandle, but across every file index of the type.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from DeviceFile where deviceMacAddress = ? and fileType = ? and isCompleted = 0", 2);
        if (macAddress == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, macAddress);
        }
        query.bindLong(2, fileType);
        this.__db.assertNotSuspendingTransaction();
        // The read runs without its own transaction, unlike the deletes and the insert.
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int macAddressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deviceMacAddress");
            int fileTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            int fileIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileIndex");
            int rawDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rawData");
            int fileLengthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileLength");
            int fileCrcColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileCrc");
            int createdTimeStampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdTimeStamp");
            int isCompletedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DeviceFile deviceFile = new DeviceFile(cursor.getString(macAddressColumn), (byte) cursor.getShort(fileTypeColumn), (byte) cursor.getShort(fileIndexColumn), cursor.getBlob(rawDataColumn), cursor.getLong(fileLengthColumn), cursor.getLong(fileCrcColumn), cursor.getLong(createdTimeStampColumn), cursor.getInt(isCompletedColumn) != 0);
                deviceFile.setId(cursor.getInt(idColumn));
                arrayList.add(deviceFile);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.solrerio.DeviceFileAccess
    public List<DeviceFile> getAllFilesByFileType(String macAddress, byte fileType) {
        // Returns both completed and incomplete rows for the MAC and type, with no isCompleted
        // filter.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from DeviceFile where deviceMacAddress = ? and fileType = ?", 2);
        if (macAddress == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, macAddress);
        }
        query.bindLong(2, fileType);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int macAddressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deviceMacAddress");
            int fileTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            int fileIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileIndex");
            int rawDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rawData");
            int fileLengthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileLength");
            int fileCrcColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileCrc");
            int createdTimeStampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdTimeStamp");
            int isCompletedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DeviceFile deviceFile = new DeviceFile(cursor.getString(macAddressColumn), (byte) cursor.getShort(fileTypeColumn), (byte) cursor.getShort(fileIndexColumn), cursor.getBlob(rawDataColumn), cursor.getLong(fileLengthColumn), cursor.getLong(fileCrcColumn), cursor.getLong(createdTimeStampColumn), cursor.getInt(isCompletedColumn) != 0);
                deviceFile.setId(cursor.getInt(idColumn));
                arrayList.add(deviceFile);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
