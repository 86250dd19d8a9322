/*
 * Reports as a Boolean constraint whether the battery is not low. readState takes a one-off
 * reading from the sticky battery-changed broadcast. Between startTracking and stopTracking, the
 * receiver turns the system's battery-okay and battery-low broadcasts into state updates through
 * setState.
 */
package com.solrerio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Tracks whether the battery is not low (the WorkManager copies' battery-not-low tracker).
 */
public class BatteryLowTracker extends ConstraintTracker<Boolean> {
    /**
     * Only a level strictly above this fraction counts as not low. At exactly 15 of 100, the state
     * is false unless the device is plugged in or reports unknown status.
     */
    public static final float BATTERY_LOW_THRESHOLD = 0.15f;

    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent, or any action other than these two, leaves the state unchanged.
            String action = intent != null ? intent.getAction() : null;
            if (Intent.ACTION_BATTERY_OKAY.equals(action)) {
                setState(true);
            } else if (Intent.ACTION_BATTERY_LOW.equals(action)) {
                setState(false);
            }
        }
    };

    public BatteryLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Boolean readState() {
        // Registering a null receiver registers nothing and only returns the current sticky
        // battery intent, or null when none has been broadcast yet.
        Intent intent = this.mAppContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return null;
        }
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Level over scale as a fraction, for example 40 of 100 gives 0.4 and so true; with both
        // extras missing, -1 over -1 gives 1.0, which also reads as not low.
        float level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / ((float) intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1));
        return plugged != 0 || status == BatteryManager.BATTERY_STATUS_UNKNOWN || level > BATTERY_LOW_THRESHOLD;
    }

    @Override
    public void startTracking() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        this.mAppContext.registerReceiver(this.mReceiver, filter);
    }

    @Override
    public void stopTracking() {
        // Must follow startTracking: unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        this.mAppContext.unregisterReceiver(this.mReceiver);
    }
}
