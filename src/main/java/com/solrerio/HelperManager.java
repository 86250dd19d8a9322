/*
 * Process-wide holder of charging, battery-low, network and storage trackers, all built together
 * from the application context and one TaskExecutor. getInstance lazily creates the single
 * instance under a class lock. Later calls return that instance and ignore their arguments.
 */
package com.solrerio;

import android.content.Context;

public class HelperManager {
    public static HelperManager instance;
    public ChargingTracker chargingTracker;
    public StorageTracker storageTracker;
    public BatteryLowTracker batteryLowTracker;
    public NetworkTracker networkTracker;

    public HelperManager(Context context, TaskExecutor config) {
        // Uses the application context so the long-lived trackers do not keep an Activity or other
        // short-lived context alive.
        Context applicationContext = context.getApplicationContext();
        this.chargingTracker = new ChargingTracker(applicationContext, config);
        this.batteryLowTracker = new BatteryLowTracker(applicationContext, config);
        this.networkTracker = new NetworkTracker(applicationContext, config);
        this.storageTracker = new StorageTracker(applicationContext, config);
    }

    public static HelperManager getInstance(Context context, TaskExecutor config) {
        HelperManager helperManager;
        synchronized (HelperManager.class) {
            // The check and the assignment both happen inside the lock, so concurrent first calls
            // create only one manager.
            if (instance == null) {
                instance = new HelperManager(context, config);
            }
            helperManager = instance;
        }
        return helperManager;
    }

    public ChargingTracker getChargingTracker() {
        return this.chargingTracker;
    }

    public BatteryLowTracker getBatteryLowTracker() {
        return this.batteryLowTracker;
    }

    public NetworkTracker getNetworkTracker() {
        return this.networkTracker;
    }

    public StorageTracker getStorageTracker() {
        return this.storageTracker;
    }
}
