/*
 * Maps Device objects to and from the device table using Room's helpers. Writes go through one
 * INSERT OR REPLACE adapter whose bind step fills sixteen placeholders in fixed column order.
 * Deletes go through two reusable compiled statements, and every write runs inside a transaction
 * on the shared RoomDatabase. Reads look up columns by name, build a Device from seven constructor
 * values, then fill the other nine fields through setters. The blocking reads release their query
 * right after use, while the LiveData reads keep theirs for the observer's lifetime and re-run it
 * whenever the device table changes.
 */
package com.portfolio.platform.data.source;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.portfolio.platform.data.model.Device;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeviceDao_Impl implements DeviceDao {
    /**
     * Database that every query, statement and transaction in this class runs against; the adapter
     * and both shared statements are built on the same instance.
     */
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by both insert methods; the INSERT is compiled once
     * and rebound for each Device.
     */
    public final EntityInsertionAdapter __insertionAdapterOfDevice;
    /**
     * Both shared statements are compiled once and reused; every acquire must be matched by a
     * release, as the remove and cleanUp methods do in their finally blocks.
     */
    public final SharedSQLiteStatement __preparedStmtOfCleanUp;
    public final SharedSQLiteStatement __preparedStmtOfRemoveDeviceByDeviceId;

    public DeviceDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDevice = new EntityInsertionAdapter<Device>(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE makes this an upsert: a row whose deviceId primary key matches the
                // new one is deleted and the new row takes its place, so a duplicate id never
                // fails the insert.
                return "INSERT OR REPLACE INTO `device` (`major`,`minor`,`createdAt`,`updatedAt`,`owner`,`productDisplayName`,`manufacturer`,`softwareRevision`,`hardwareRevision`,`deviceId`,`macAddress`,`sku`,`firmwareRevision`,`batteryLevel`,`vibrationStrength`,`isActive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Device device) {
                // Placeholder numbers follow the column list above, 1 for major through 16 for
                // isActive; adding or moving a column means renumbering every bind here.
                supportSQLiteStatement.bindLong(1, (long) device.getMajor());
                supportSQLiteStatement.bindLong(2, (long) device.getMinor());
                // Nullable text fields bind an SQL NULL instead of passing null to bindString; the
                // same pattern repeats for each text column below.
                if (device.getCreatedAt() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, device.getCreatedAt());
                }
                if (device.getUpdatedAt() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, device.getUpdatedAt());
                }
                if (device.getOwner() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, device.getOwner());
                }
                if (device.getProductDisplayName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, device.getProductDisplayName());
                }
                if (device.getManufacturer() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, device.getManufacturer());
                }
                if (device.getSoftwareRevision() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, device.getSoftwareRevision());
                }
                if (device.getHardwareRevision() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, device.getHardwareRevision());
                }
                // deviceId is declared NOT NULL with no default, so a Device whose id is null
                // makes the insert abort with a constraint error instead of storing a row.
                if (device.getDeviceId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, device.getDeviceId());
                }
                if (device.getMacAddress() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, device.getMacAddress());
                }
                if (device.getSku() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, device.getSku());
                }
                if (device.getFirmwareRevision() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, device.getFirmwareRevision());
                }
                // batteryLevel, like major and minor, is a primitive and is bound directly with no
                // null check.
                supportSQLiteStatement.bindLong(14, (long) device.getBatteryLevel());
                // vibrationStrength is a boxed Integer, so null is stored as NULL and any other
                // value is unboxed before binding.
                if (device.getVibrationStrength() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindLong(15, (long) device.getVibrationStrength().intValue());
                }
                // SQLite has no boolean type; true is stored as 1 and false as 0, and the readers
                // turn it back with a nonzero test.
                supportSQLiteStatement.bindLong(16, device.isActive() ? 1 : 0);
            }
        };
        // Single-argument delete reused by removeDeviceByDeviceId; its one placeholder is rebound
        // on each call.
        this.__preparedStmtOfRemoveDeviceByDeviceId = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM device WHERE deviceId=?";
            }
        };
        // Deletes every row of the device table only; SKU and watchParam rows are untouched.
        this.__preparedStmtOfCleanUp = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM device";
            }
        };
    }

    @Override // com.portfolio.platform.data.source.DeviceDao
    public List<Device> getAllDevice() {
        // Second argument is the placeholder count, zero because this query takes no parameters.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM device", 0);
        // Room check that throws if this blocking query is called while a suspending transaction
        // is running.
        this.__db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the result into memory, so the cursor reads straight from
        // the database and must be closed.
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            // Columns are found by name, so the order SELECT * returns them in does not matter; a
            // missing column throws IllegalArgumentException before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "major");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "minor");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "owner");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "productDisplayName");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "manufacturer");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "softwareRevision");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "hardwareRevision");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "deviceId");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "macAddress");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "sku");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "firmwareRevision");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "batteryLevel");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "vibrationStrength");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            // Sized to the row count so the backing array never grows; an empty table gives an
            // empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // These seven values go to the Device constructor in the order deviceId,
                // macAddress, sku, firmwareRevision, batteryLevel, vibrationStrength, isActive.
                String string = query.getString(columnIndexOrThrow10);
                String string2 = query.getString(columnIndexOrThrow11);
                String string3 = query.getString(columnIndexOrThrow12);
                String string4 = query.getString(columnIndexOrThrow13);
                int i = query.getInt(columnIndexOrThrow14);
                // isNull is checked first so a NULL vibrationStrength stays null instead of being
                // read as a number.
                Integer valueOf = query.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow15));
                // Any nonzero stored value reads as true; for example 1 gives true and 0 gives
                // false.
                boolean z = query.getInt(columnIndexOrThrow16) != 0;
                Device device = new Device(string, string2, string3, string4, i, valueOf, z);
                // The nine remaining columns are set after construction; text columns may come
                // back null.
                device.setMajor(query.getInt(columnIndexOrThrow));
                device.setMinor(query.getInt(columnIndexOrThrow2));
                device.setCreatedAt(query.getString(columnIndexOrThrow3));
                device.setUpdatedAt(query.getString(columnIndexOrThrow4));
                device.setOwner(query.getString(columnIndexOrThrow5));
                device.setProductDisplayName(query.getString(columnIndexOrThrow6));
                device.setManufacturer(query.getString(columnIndexOrThrow7));
                device.setSoftwareRevision(query.getString(columnIndexOrThrow8));
                device.setHardwareRevision(query.getString(columnIndexOrThrow9));
                arrayList.add(device);
            }
            return arrayList;
        } finally {
            // Runs on success and on exception. The cursor is closed and the query object goes
            // back to Room's pool, so acquire must not be used after this.
            query.close();
            acquire.release();
        }
    }

    @Override // com.portfolio.platform.data.source.DeviceDao
    public LiveData<List<Device>> getAllDeviceAsLiveData() {
        // Acquired once and tied to the LiveData, because the query is re-run on every
        // invalidation; it is not released after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM device", 0);
        // Watches the device table and calls call() again each time the table changes while the
        // LiveData is observed; false means the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<List<Device>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override // java.util.concurrent.Callable
            public List<Device> call() throws Exception {
                // Each run opens a fresh cursor over the same query; the mapping below matches
                // getAllDevice.
                Cursor query = DBUtil.query(DeviceDao_Impl.this.__db, _statement, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "major");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "minor");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "owner");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "productDisplayName");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "manufacturer");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "softwareRevision");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "hardwareRevision");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "deviceId");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "macAddress");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "sku");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "firmwareRevision");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "batteryLevel");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "vibrationStrength");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.getString(columnIndexOrThrow10);
                        String string2 = query.getString(columnIndexOrThrow11);
                        String string3 = query.getString(columnIndexOrThrow12);
                        String string4 = query.getString(columnIndexOrThrow13);
                        int i = query.getInt(columnIndexOrThrow14);
                        Integer valueOf = query.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow15));
                        boolean z = query.getInt(columnIndexOrThrow16) != 0;
                        Device device = new Device(string, string2, string3, string4, i, valueOf, z);
                        device.setMajor(query.getInt(columnIndexOrThrow));
                        device.setMinor(query.getInt(columnIndexOrThrow2));
                        device.setCreatedAt(query.getString(columnIndexOrThrow3));
                        device.setUpdatedAt(query.getString(columnIndexOrThrow4));
                        device.setOwner(query.getString(columnIndexOrThrow5));
                        device.setProductDisplayName(query.getString(columnIndexOrThrow6));
                        device.setManufacturer(query.getString(columnIndexOrThrow7));
                        device.setSoftwareRevision(query.getString(columnIndexOrThrow8));
                        device.setHardwareRevision(query.getString(columnIndexOrThrow9));
                        arrayList.add(device);
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query stays alive for the next
                    // invalidation.
                    query.close();
                }
            }
        });
    }

    @Override // com.portfolio.platform.data.source.DeviceDao
    public Device getDeviceByDeviceId(String str) {
        Device device;
        // One placeholder, filled with the caller's id before running.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM device WHERE deviceId=?", 1);
        // A null id binds NULL, and deviceId=NULL is never true in SQL, so a null argument always
        // yields a null result.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "major");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "minor");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "owner");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "productDisplayName");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "manufacturer");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "softwareRevision");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "hardwareRevision");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "deviceId");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "macAddress");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "sku");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "firmwareRevision");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "batteryLevel");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "vibrationStrength");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            // deviceId is the primary key, so at most one row matches; moveToFirst is false when
            // none does.
            if (query.moveToFirst()) {
                device = new Device(query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow15)), query.getInt(columnIndexOrThrow16) != 0);
                device.setMajor(query.getInt(columnIndexOrThrow));
                device.setMinor(query.getInt(columnIndexOrThrow2));
                device.setCreatedAt(query.getString(columnIndexOrThrow3));
                device.setUpdatedAt(query.getString(columnIndexOrThrow4));
                device.setOwner(query.getString(columnIndexOrThrow5));
                device.setProductDisplayName(query.getString(columnIndexOrThrow6));
                device.setManufacturer(query.getString(columnIndexOrThrow7));
                device.setSoftwareRevision(query.getString(columnIndexOrThrow8));
                device.setHardwareRevision(query.getString(columnIndexOrThrow9));
            } else {
                // A missing row is reported as null rather than as an exception.
                device = null;
            }
        } catch (Throwable th) {
            query.close();
            acquire.release();
            throw th;
        }
        query.close();
        acquire.release();
        return device;
    }

    @Override // com.portfolio.platform.data.source.DeviceDao
    public LiveData<Device> getDeviceBySerialAsLiveData(String str) {
        // Same lookup by deviceId as getDeviceByDeviceId, but the id is bound once up front and
        // stays bound for every re-run of the LiveData query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM device WHERE deviceId=?", 1);
        if (str == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, str);
        }
        // The whole device table is observed, so a change to any row, not only the matching one,
        // re-runs the lookup.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<Device>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override // java.util.concurrent.Callable
            public Device call() throws Exception {
                Device device;
                Cursor query = DBUtil.query(DeviceDao_Impl.this.__db, _statement, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "major");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "minor");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "owner");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "productDisplayName");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "manufacturer");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "softwareRevision");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "hardwareRevision");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "deviceId");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "macAddress");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "sku");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "firmwareRevision");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "batteryLevel");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "vibrationStrength");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
                    // When the row is absent, or is later deleted, the LiveData emits null.
                    if (query.moveToFirst()) {
                        device = new Device(query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getString(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow15)), query.getInt(columnIndexOrThrow16) != 0);
                        device.setMajor(query.getInt(columnIndexOrThrow));
                        device.setMinor(query.getInt(columnIndexOrThrow2));
                        device.setCreatedAt(query.getString(columnIndexOrThrow3));
                        device.setUpdatedAt(query.getString(columnIndexOrThrow4));
                        device.setOwner(query.getString(columnIndexOrThrow5));
                        device.setProductDisplayName(query.getString(columnIndexOrThrow6));
                        device.setManufacturer(query.getString(columnIndexOrThrow7));
                        device.setSoftwareRevision(query.getString(columnIndexOrThrow8));
                        device.setHardwareRevision(query.getString(columnIndexOrThrow9));
                    } else {
                        device = null;
                    }
                    return device;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.portfolio.platform.data.source.DeviceDao
    public void addAllDevice(List<Device> list) {
        // The whole list is written in one transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each Device is bound and executed in turn; an empty list writes nothing and commits
            // an empty transaction.
            this.__insertionAdapterOfDevice.insert(list);
            // Reached only if every insert succeeded; if one throws, endTransaction rolls back
            // every row of this batch.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.portfolio.platform.data.source.DeviceDao
    public void addOrUpdateDevice(Device device) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Upsert of a single row; a row with the same deviceId is replaced, as the INSERT OR
            // REPLACE statement dictates.
            this.__insertionAdapterOfDevice.insert(device);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.portfolio.platform.data.source.DeviceDao
    public void removeDeviceByDeviceId(String str) {
        this.__db.assertNotSuspendingTransaction();
        // Borrows the shared compiled DELETE; it is bound outside the transaction but executed
        // inside it.
        SupportSQLiteStatement acquire = this.__preparedStmtOfRemoveDeviceByDeviceId.acquire();
        // A null id binds NULL, which matches no row, so nothing is deleted.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.beginTransaction();
        try {
            // The returned count of deleted rows is ignored; deleting an id that is not stored is
            // not an error.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after the transaction ends, even on failure, so the next caller can acquire
            // the statement.
            this.__preparedStmtOfRemoveDeviceByDeviceId.release(acquire);
        }
    }

    @Override // com.portfolio.platform.data.source.DeviceDao
    public void cleanUp() {
        this.__db.assertNotSuspendingTransaction();
        // Same acquire, execute and release pattern as removeDeviceByDeviceId, with nothing to
        // bind.
        SupportSQLiteStatement acquire = this.__preparedStmtOfCleanUp.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfCleanUp.release(acquire);
        }
    }
}
