/*
 * Keeps favorite contacts in one ORMLite table, keyed by phone number, through the database helper
 * of BaseDbProvider. Each operation takes the Dao or connection source from that helper. Any
 * SQLException is logged under TAG instead of thrown, so callers never see a failed save, delete
 * or clear.
 */
package com.solrerio;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.portfolio.platform.data.model.PhoneFavoritesContact;
import com.solrerio.wearables.fsl.shared.BaseDbProvider;
import com.solrerio.wearables.fsl.shared.UpgradeCommand;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** Keeps the phone numbers of the favorite contacts in their own database. */
public class FavoritesContactProviderImpl extends BaseDbProvider implements FavoritesContactProvider {
    private static final String TAG = "FavoritesContactProvider";
    public static final String DB_NAME = "favoritesContact.db";

    public FavoritesContactProviderImpl(Context context, String dbPath) {
        super(context, dbPath);
    }

    @Override
    public Class<?>[] getDbEntities() {
        return new Class<?>[]{PhoneFavoritesContact.class};
    }

    @Override
    public Map<Integer, UpgradeCommand> getDbUpgrades() {
        // Empty: version 1 is the first schema, so there is no older one to upgrade from.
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

    private Dao<PhoneFavoritesContact, String> dao() throws SQLException {
        return databaseHelper.getDao(PhoneFavoritesContact.class);
    }

    @Override
    public void clearFavorites() {
        try {
            // Deletes every row and keeps the table itself.
            TableUtils.clearTable(databaseHelper.getConnectionSource(), PhoneFavoritesContact.class);
        } catch (SQLException e) {
            Log.e(TAG, "clearFavorites", e);
        }
    }

    /** The number is the key, so the stored row of that number is removed. */
    @Override
    public void removePhoneFavoritesContact(String phoneNumber) {
        // Returns early, so no Dao is fetched for a null number.
        if (phoneNumber == null) {
            return;
        }
        try {
            dao().deleteById(phoneNumber);
        } catch (SQLException e) {
            Log.e(TAG, "removePhoneFavoritesContact", e);
        }
    }

    @Override
    public void saveFavorite(PhoneFavoritesContact phoneFavoritesContact) {
        try {
            // Inserts when no row has this contact's key and updates that row otherwise, so saving
            // one number twice leaves one row.
            dao().createOrUpdate(phoneFavoritesContact);
        } catch (SQLException e) {
            Log.e(TAG, "saveFavorite", e);
        }
    }
}
