/*
 * Stores one DeviceLocation per device serial in a single-table database at version 1 with no
 * upgrade steps. Reads and writes go through the helper's DAO keyed by serial, and database errors
 * are logged and end as a missing or unsaved location.
 */
package com.solrerio.wearables.fsl.location;

import android.content.Context;
import android.util.Log;

import com.solrerio.wearables.fsl.shared.BaseDbProvider;
import com.solrerio.wearables.fsl.shared.UpgradeCommand;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** Keeps each device's last location in its database. */
public class LocationProviderImpl extends BaseDbProvider implements LocationProvider {
    private static final String TAG = "LocationProvider";
    public static final String DB_NAME = "location.db";

    public LocationProviderImpl(Context context, String dbPath) {
        super(context, dbPath);
    }

    @Override
    public Class<?>[] getDbEntities() {
        return new Class<?>[]{DeviceLocation.class};
    }

    @Override
    public Map<Integer, UpgradeCommand> getDbUpgrades() {
        return new HashMap<>();
    }

    @Override
    public int getDbVersion() {
        return 1;
    }

    @Override
    public String getDbPath() {
        return databaseHelper.getDatabaseName();
    }

    @Override
    public DeviceLocation getDeviceLocation(String deviceSerial) {
        // A null serial returns null without touching the database; a serial with no row also
        // yields null, as does a database error, so callers cannot tell these cases apart.
        if (deviceSerial == null) {
            return null;
        }
        try {
            // The explicit type arguments give a DAO keyed by String, so queryForId takes the
            // serial.
            return databaseHelper.<com.j256.ormlite.dao.Dao<DeviceLocation, String>, DeviceLocation>getDao(DeviceLocation.class).queryForId(deviceSerial);
        } catch (SQLException e) {
            Log.e(TAG, "getDeviceLocation", e);
            return null;
        }
    }

    @Override
    public void saveDeviceLocation(DeviceLocation deviceLocation) {
        try {
            // createOrUpdate keys on the serial, so a later save for the same device overwrites
            // the earlier row.
            databaseHelper.<com.j256.ormlite.dao.Dao<DeviceLocation, String>, DeviceLocation>getDao(DeviceLocation.class).createOrUpdate(deviceLocation);
        } catch (SQLException e) {
            Log.e(TAG, "saveDeviceLocation", e);
        }
    }
}
