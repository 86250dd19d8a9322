package com.solrerio;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public interface ApiConnectionCallbacks extends GoogleApiClient.ConnectionCallbacks {
    /**
     * Receives the ConnectionResult together with the Api it concerns and a boolean flag.
     */
    void onResult(ConnectionResult result, Api<?> api, boolean flag);
}
