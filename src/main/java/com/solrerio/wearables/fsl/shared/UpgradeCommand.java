package com.solrerio.wearables.fsl.shared;

import android.database.sqlite.SQLiteDatabase;

/** One step of a database upgrade: what moves the tables to the version it is registered under. */
public interface UpgradeCommand {
    void execute(SQLiteDatabase database);
}
