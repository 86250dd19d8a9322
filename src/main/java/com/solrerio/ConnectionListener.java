package com.solrerio;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Play services' GoogleApiClient.ConnectionCallbacks under the copies' name, with the listener for
 * state changes the copies nest in it.
 */
public interface ConnectionListener extends GoogleApiClient.ConnectionCallbacks {
    interface StatusListener {
        void onStateChanged(boolean state);
    }
}
