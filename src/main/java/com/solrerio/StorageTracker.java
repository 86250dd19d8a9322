/*
 * Holds a Boolean that is true while device storage is not low. readState takes the starting value
 * from the last sticky storage broadcast. startTracking then registers mReceiver, so later OK and
 * LOW broadcasts update the state through setState. stopTracking must come after startTracking,
 * since Android rejects unregistering a receiver that is not registered.
 */
package com.solrerio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tracks whether device storage is not low (the WorkManager copies' storage-not-low tracker).
 */
public class StorageTracker extends ConstraintTracker<Boolean> {
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent != null ? intent.getAction() : null;
            if (Intent.ACTION_DEVICE_STORAGE_OK.equals(action)) {
                setState(true);
            } else if (Intent.ACTION_DEVICE_STORAGE_LOW.equals(action)) {
                setState(false);
            }
        }
    };

    public StorageTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    /**
     * Built anew on each call; readState and startTracking both use it, so the first read and the
     * later updates cover the same two actions.
     */
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    public Boolean readState() {
        // The storage broadcasts are sticky: the last one sent tells the current state.
        Intent intent = this.mAppContext.registerReceiver(null, getIntentFilter());
        // With no sticky broadcast, storage counts as not low, so the state starts out true.
        if (intent == null || intent.getAction() == null) {
            return true;
        }
        return !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction());
    }

    @Override
    public void startTracking() {
        this.mAppContext.registerReceiver(this.mReceiver, getIntentFilter());
    }

    @Override
    public void stopTracking() {
        this.mAppContext.unregisterReceiver(this.mReceiver);
    }
}
