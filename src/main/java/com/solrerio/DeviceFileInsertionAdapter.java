/*
 * Builds the insert statement for the DeviceFile table and binds the nine columns of one entity to
 * it; Room's EntityInsertionAdapter runs the statement for each row inserted.
 */
package com.solrerio;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solrerio.blesdk.obfuscated.DeviceFile;

/**
 * Inserts DeviceFile rows for DeviceFileDao. An id of 0 lets the database assign the next one.
 */
public final class DeviceFileInsertionAdapter extends EntityInsertionAdapter<DeviceFile> {
    public final DeviceFileDao dao;

    public DeviceFileInsertionAdapter(DeviceFileDao dao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict fail the insert instead of replacing the
        // row; nullif turns a bound id of 0 into NULL, which makes the database assign the id.
        return "INSERT OR ABORT INTO `DeviceFile` (`id`,`deviceMacAddress`,`fileType`,`fileIndex`,`rawData`,`fileLength`,`fileCrc`,`createdTimeStamp`,`isCompleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DeviceFile deviceFile) {
        // Parameter indexes follow the column order of createQuery, so the two must change
        // together; isCompleted is bound as 1 or 0 because SQLite has no boolean type.
        statement.bindLong(1, deviceFile.getId());
        statement.bindString(2, deviceFile.getMacAddress());
        statement.bindLong(3, deviceFile.getFileType());
        statement.bindLong(4, deviceFile.getFileIndex());
        statement.bindBlob(5, deviceFile.getData());
        statement.bindLong(6, deviceFile.getFileLength());
        statement.bindLong(7, deviceFile.getCrc());
        statement.bindLong(8, deviceFile.getStartTime());
        statement.bindLong(9, deviceFile.isCompleted() ? 1L : 0L);
    }
}
