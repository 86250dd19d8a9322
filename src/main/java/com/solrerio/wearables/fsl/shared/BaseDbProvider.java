package com.solrerio.wearables.fsl.shared;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.solrerio.wearables.fsl.BaseProvider;

import java.io.File;
import java.sql.SQLException;
import java.util.Map;

/**
 * A provider whose rows live in an ORMLite database: the tables of getDbEntities() are made when the
 * file is new, and an older file is brought up to getDbVersion() by the registered upgrade steps,
 * one version at a time.
 */
public abstract class BaseDbProvider implements BaseProvider {
    private static final String TAG = "BaseDbProvider";

    public final Context context;
    public final OrmLiteSqliteOpenHelper databaseHelper;

    public BaseDbProvider(Context context, String dbPath, String dbName) {
        this.context = context;
        this.databaseHelper = new Helper(context, new File(dbPath, dbName).getPath());
    }

    /** dbPath is the database file itself, or its name in the app's database folder. */
    public BaseDbProvider(Context context, String dbPath) {
        this.context = context;
        this.databaseHelper = new Helper(context, dbPath);
    }

    public abstract Class<?>[] getDbEntities();

    public abstract Map<Integer, UpgradeCommand> getDbUpgrades();

    public abstract int getDbVersion();

    private final class Helper extends OrmLiteSqliteOpenHelper {
        Helper(Context context, String name) {
            super(context, name, null, getDbVersion());
        }

        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
            try {
                for (Class<?> entity : getDbEntities()) {
                    TableUtils.createTableIfNotExists(connectionSource, entity);
                }
            } catch (SQLException e) {
                Log.e(TAG, "Cannot create the tables", e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
            Map<Integer, UpgradeCommand> upgrades = getDbUpgrades();
            for (int version = oldVersion + 1; version <= newVersion; version++) {
                UpgradeCommand command = upgrades.get(version);
                if (command != null) {
                    command.execute(database);
                }
            }
            // Tables of entities added since the old version are made now.
            onCreate(database, connectionSource);
        }
    }
}
