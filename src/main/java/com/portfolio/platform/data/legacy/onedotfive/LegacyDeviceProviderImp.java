/*
 * Reads the legacy device and favoriteMappingSet tables through ORMLite DAOs taken from the
 * inherited database helper. getDbEntities names those two entity classes, and getDbVersion
 * reports schema version 10 with no upgrade commands. Each query catches any exception, logs it
 * through MFLogger and returns an empty list or null instead of throwing, so callers cannot tell a
 * failure from an empty table.
 */
package com.portfolio.platform.data.legacy.onedotfive;

import android.content.Context;
import android.text.TextUtils;

import com.solrerio.wearables.fsl.shared.BaseDbProvider;
import com.solrerio.wearables.fsl.shared.UpgradeCommand;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.evlaria.frameworks.common.log.MFLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LegacyDeviceProviderImp extends BaseDbProvider implements LegacyDeviceProvider {
    public static final String DB_NAME = "device.db";
    /**
     * The tag is the name of the 3.0 DeviceProviderImp, so log lines from this class appear under
     * that name.
     */
    public static final String TAG = "DeviceProviderImp";
    /**
     * Set only by the two-argument constructor; with the three-argument constructor it stays null,
     * and getDbPath returns null.
     */
    public String mCurrentDBPath;

    public LegacyDeviceProviderImp(Context context, String dbPath, String dbName) {
        super(context, dbPath, dbName);
    }

    public LegacyDeviceProviderImp(Context context, String dbPath) {
        super(context, dbPath);
        this.mCurrentDBPath = dbPath;
    }

    /**
     * A DAO is fetched from the helper on each call; the cast assumes the inherited databaseHelper
     * is an OrmLiteSqliteOpenHelper.
     */
    private Dao<LegacyDeviceModel, Integer> getDeviceSessionDao() throws SQLException {
        return ((OrmLiteSqliteOpenHelper) this.databaseHelper).getDao(LegacyDeviceModel.class);
    }

    private Dao<FavoriteMappingSet, Integer> getMappingSetSessionDao() throws SQLException {
        return ((OrmLiteSqliteOpenHelper) this.databaseHelper).getDao(FavoriteMappingSet.class);
    }

    public Class<?>[] getDbEntities() {
        return new Class[]{LegacyDeviceModel.class, FavoriteMappingSet.class};
    }

    /**
     * An empty map, so no upgrade command is registered for any version.
     */
    public Map<Integer, UpgradeCommand> getDbUpgrades() {
        return new HashMap<Integer, UpgradeCommand>() {
        };
    }

    public String getDbPath() {
        return this.mCurrentDBPath;
    }

    public int getDbVersion() {
        return 10;
    }

    /**
     * Starts with an empty list, so an exception during the query returns that empty list.
     */
    public List<LegacyDeviceModel> getAllDevice() {
        List<LegacyDeviceModel> deviceModelList = new ArrayList();
        try {
            QueryBuilder<LegacyDeviceModel, Integer> queryBuilder = getDeviceSessionDao().queryBuilder();
            deviceModelList = getDeviceSessionDao().query(queryBuilder.prepare());
        } catch (Exception error) {
            MFLogger.e(TAG, "Error when get all device " + error);
        }
        return deviceModelList;
    }

    public LegacyDeviceModel getDeviceById(String deviceId) {
        LegacyDeviceModel deviceModel = null;
        // An empty id is only logged; the query below still runs with it.
        if (TextUtils.isEmpty(deviceId)) {
            MFLogger.e(TAG, "Error when get device, deviceId " + deviceId);
        }
        try {
            MFLogger.d(TAG, "---Inside .getDeviceById deviceId: " + deviceId);
            QueryBuilder<LegacyDeviceModel, Integer> queryBuilder = getDeviceSessionDao().queryBuilder();
            queryBuilder.where().eq(LegacyDeviceModel.COLUMN_DEVICE_ID, deviceId);
            // queryForFirst returns null when no row matches; deviceId is the primary key, so at
            // most one row can match.
            return (LegacyDeviceModel) queryBuilder.queryForFirst();
        } catch (Exception ex) {
            MFLogger.e(TAG, "Error inside " + TAG + ".getDeviceById - e=" + ex);
            return deviceModel;
        }
    }

    /**
     * Returned sets come back with empty mappingList fields because the list is not a column; call
     * getMappingList on each set to parse its JSON.
     */
    public List<FavoriteMappingSet> getAllFavoriteMappingSet() {
        try {
            return getMappingSetSessionDao().queryForAll();
        } catch (Exception ex) {
            MFLogger.e(TAG, ".getListMappingSetByDeviceFamily - ex=" + ex.toString());
            ex.printStackTrace();
            return new ArrayList();
        }
    }
}
