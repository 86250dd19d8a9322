/*
 * A pending-result call that, when executed, sends its stored location settings request and tag
 * through the client. When the call fails it produces a LocationSettingsResult carrying the
 * failure status.
 */
package com.solrerio;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ScreenCallTask extends LocationServices.LocationPendingResult {
    public final LocationSettingsRequest locationRequest;
    public final String tag;

    public ScreenCallTask(ApiSession apiSession, GoogleApiClient googleApiClient, LocationSettingsRequest locationRequest, String tag) {
        super(googleApiClient);
        this.locationRequest = locationRequest;
        this.tag = tag;
    }

    @Override
    public final StatusResult createFailedResult(Status status) {
        return new LocationSettingsResult(status);
    }

    /**
     * Assumes the callback is a ProxyClient; any other callback type makes the cast throw
     * ClassCastException.
     */
    @Override
    public final void doExecute(ApiClient.ClientCallback clientCallback) throws RemoteException {
        ((ProxyClient) clientCallback).sendRequest(this.locationRequest, this, this.tag);
    }
}
