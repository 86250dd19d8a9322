/*
 * Passes both calls straight to the device provider of the app database singleton. The singleton
 * is fetched anew on each call, and nothing is cached here.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import com.solrerio.AppDatabaseManager;
import com.portfolio.platform.data.source.UAppSystemVersionDataSource;

/** The micro app system versions of the watches, in the 3.0 app's device database. */
public class UAppSystemVersionLocalDataSource implements UAppSystemVersionDataSource {

    @Override
    public void addOrUpdateUAppSystemVersionModel(UAppSystemVersionModel uAppSystemVersionModel) {
        AppDatabaseManager.Companion.getInstance().getDeviceProvider().addOrUpdateUAppSystemVersionModel(uAppSystemVersionModel);
    }

    @Override
    public UAppSystemVersionModel getUAppSystemVersionModel(String serialNumber) {
        // Looks the model up by serial number; what comes back for an unknown serial is up to the
        // provider.
        return AppDatabaseManager.Companion.getInstance().getDeviceProvider().getUAppSystemVersionModel(serialNumber);
    }
}
