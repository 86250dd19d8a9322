/*
 * Keeps a NetworkState for the active network current by reacting to system connectivity changes:
 * from API 24 (N) through a default-network callback, before it through a CONNECTIVITY_ACTION
 * broadcast receiver. Each change rebuilds the whole state with getActiveNetworkState and hands it
 * to ConstraintTracker's setState, and readState does the same for a direct read. startTracking
 * and stopTracking register and unregister whichever listener the constructor built, so they are
 * called as a pair.
 */
package com.solrerio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.net.ConnectivityManagerCompat;
import androidx.work.impl.constraints.NetworkState;

/**
 * Tracks the active network's state (the WorkManager copies' network-state tracker).
 */
public class NetworkTracker extends ConstraintTracker<NetworkState> {
    public final ConnectivityManager mConnectivityManager;
    /**
     * Only one of mNetworkCallback and mBroadcastReceiver is created, chosen by SDK level; the
     * other stays null.
     */
    public ConnectivityManager.NetworkCallback mNetworkCallback;
    public BroadcastReceiver mBroadcastReceiver;

    public NetworkTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        this.mConnectivityManager = (ConnectivityManager) this.mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.mNetworkCallback = new ConnectivityManager.NetworkCallback() {
                // Ignores the network argument and re-reads the active network, so the state
                // always describes the current default network rather than the one that changed.
                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                    setState(getActiveNetworkState());
                }

                @Override
                public void onLost(Network network) {
                    // A lost network usually leaves no active one, so the rebuilt state reports
                    // not connected and notRoaming false.
                    setState(getActiveNetworkState());
                }
            };
        } else {
            this.mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Acts only on the connectivity action; a null intent or any other action is
                    // ignored.
                    if (intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                        setState(getActiveNetworkState());
                    }
                }
            };
        }
    }

    public NetworkState getActiveNetworkState() {
        NetworkInfo info = this.mConnectivityManager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        boolean validated = false;
        // Validation can only be read from API 23 (M); before it, validated stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities capabilities = this.mConnectivityManager.getNetworkCapabilities(this.mConnectivityManager.getActiveNetwork());
            validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        boolean metered = ConnectivityManagerCompat.isActiveNetworkMetered(this.mConnectivityManager);
        // With no active network notRoaming is false, so a not-roaming requirement counts as unmet
        // rather than met by default.
        boolean notRoaming = info != null && !info.isRoaming();
        return new NetworkState(connected, validated, metered, notRoaming);
    }

    @Override
    public NetworkState readState() {
        return getActiveNetworkState();
    }

    @Override
    public void startTracking() {
        // This SDK split must match the constructor's, since the listener of the other branch was
        // never created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.mConnectivityManager.registerDefaultNetworkCallback(this.mNetworkCallback);
        } else {
            this.mAppContext.registerReceiver(this.mBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void stopTracking() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.mConnectivityManager.unregisterNetworkCallback(this.mNetworkCallback);
        } else {
            this.mAppContext.unregisterReceiver(this.mBroadcastReceiver);
        }
    }
}
