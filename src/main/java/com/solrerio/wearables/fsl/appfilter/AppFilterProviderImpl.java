/*
 * Stores AppFilter rows through ORMLite on the database helper that BaseDbProvider sets up. Every
 * read and write goes through dao(), and every SQLException is logged and swallowed: lists come
 * back empty, lookups come back null, and failed saves or removals simply do nothing.
 * saveAppFilter turns an insert of an already stored type and device family into an update of that
 * row.
 */
package com.solrerio.wearables.fsl.appfilter;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.solrerio.wearables.fsl.shared.BaseDbProvider;
import com.solrerio.wearables.fsl.shared.UpgradeCommand;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the app filters in their database; one filter per app and device family. */
public class AppFilterProviderImpl extends BaseDbProvider implements AppFilterProvider {
    private static final String TAG = "AppFilterProvider";
    public static final String DB_NAME = "appfilter.db";

    public AppFilterProviderImpl(Context context, String dbPath) {
        super(context, dbPath);
    }

    @Override
    public Class<?>[] getDbEntities() {
        // The only table that this provider's database holds.
        return new Class<?>[]{AppFilter.class};
    }

    @Override
    public Map<Integer, UpgradeCommand> getDbUpgrades() {
        // The database is at version 1 with no upgrade steps, so this map is empty.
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

    private Dao<AppFilter, Integer> dao() throws SQLException {
        return databaseHelper.getDao(AppFilter.class);
    }

    @Override
    public List<AppFilter> getAllAppFilters(int deviceFamily) {
        try {
            // Matches on deviceFamily alone. An empty list means either that nothing is stored or
            // that the query failed.
            return dao().queryForEq("deviceFamily", deviceFamily);
        } catch (SQLException e) {
            Log.e(TAG, "getAllAppFilters", e);
            return new ArrayList<>();
        }
    }

    @Override
    public AppFilter getAppFilterMatchingType(String type, int deviceFamily) {
        try {
            // SelectArg binds the type as a query parameter rather than placing it in the SQL
            // text. If several rows match, the first one returned is used.
            List<AppFilter> same = dao().queryBuilder().where().eq("type", new SelectArg(type)).and()
                    .eq("deviceFamily", deviceFamily).query();
            return same.isEmpty() ? null : same.get(0);
        } catch (SQLException e) {
            Log.e(TAG, "getAppFilterMatchingType", e);
            return null;
        }
    }

    /** A filter for an app and family already stored takes that row's place. */
    @Override
    public void saveAppFilter(AppFilter appFilter) {
        try {
            // Only unsaved filters, those with row id 0, are checked against stored rows. For
            // example, a new filter whose type and family already sit in row 7 takes id 7, so
            // createOrUpdate updates row 7 instead of adding a second row.
            if (appFilter.getDbRowId() == 0) {
                List<AppFilter> same = dao().queryBuilder().where().eq("type", appFilter.getType()).and()
                        .eq("deviceFamily", appFilter.getDeviceFamily()).query();
                if (!same.isEmpty()) {
                    appFilter.setDbRowId(same.get(0).getDbRowId());
                }
            }
            dao().createOrUpdate(appFilter);
        } catch (SQLException e) {
            Log.e(TAG, "saveAppFilter", e);
        }
    }

    @Override
    public void removeAppFilter(AppFilter appFilter) {
        try {
            // ORMLite deletes by the object's id field, so the object's other fields need not
            // match the stored row.
            dao().delete(appFilter);
        } catch (SQLException e) {
            Log.e(TAG, "removeAppFilter", e);
        }
    }
}
