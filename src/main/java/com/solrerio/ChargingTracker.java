/*
 * Reports whether the device is charging as the Boolean state of a ConstraintTracker. readState
 * takes the current value from the sticky battery-changed broadcast. startTracking registers
 * mReceiver so that later broadcasts update the state through setState. stopTracking unregisters
 * that same receiver, so it expects startTracking to have run first.
 */
package com.solrerio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

/**
 * Tracks whether the device is charging (the WorkManager copies' battery-charging tracker).
 */
public class ChargingTracker extends ConstraintTracker<Boolean> {
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or action is ignored, and an action matching neither pair leaves the
            // state as it is.
            String action = intent != null ? intent.getAction() : null;
            if (action == null) {
                return;
            }
            if (BatteryManager.ACTION_CHARGING.equals(action) || Intent.ACTION_POWER_CONNECTED.equals(action)) {
                setState(true);
            } else if (BatteryManager.ACTION_DISCHARGING.equals(action) || Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                setState(false);
            }
        }
    };

    public ChargingTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Boolean readState() {
        // Registering a null receiver registers nothing and only returns the last sticky battery
        // intent, or null if none exists, which leaves the state unknown.
        Intent intent = this.mAppContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return null;
        }
        // From API 23, a status of charging or full counts as charging. Older versions count any
        // nonzero plugged source, so a plugged-in full battery also reads true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        }
        return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    @Override
    public void startTracking() {
        IntentFilter filter = new IntentFilter();
        // The filter takes the same action pair that onReceive maps, chosen by API level just as
        // readState chooses its extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            filter.addAction(BatteryManager.ACTION_CHARGING);
            filter.addAction(BatteryManager.ACTION_DISCHARGING);
        } else {
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        }
        this.mAppContext.registerReceiver(this.mReceiver, filter);
    }

    @Override
    public void stopTracking() {
        this.mAppContext.unregisterReceiver(this.mReceiver);
    }
}
