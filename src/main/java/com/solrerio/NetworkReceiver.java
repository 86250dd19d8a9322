/*
 * For each broadcast, posts a NetworkChangeTask holding this receiver to the monitor's handler.
 * The broadcast is dropped when NetworkMonitor.getHandler returns null, and the context and intent
 * are not read.
 */
package com.solrerio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkReceiver extends BroadcastReceiver {
    public final NetworkMonitor monitor;

    public NetworkReceiver(NetworkMonitor networkMonitor) {
        this.monitor = networkMonitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkMonitor.getHandler(this.monitor) != null) {
            NetworkMonitor.getHandler(this.monitor).post(new NetworkChangeTask(this));
        }
    }
}
