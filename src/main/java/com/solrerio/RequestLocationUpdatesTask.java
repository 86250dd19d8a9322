package com.solrerio;

import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

/**
 * Forwards one location request to the proxy client. The listener holder is built on the looper
 * that LooperProvider gives.
 */
public final class RequestLocationUpdatesTask extends StatusResultAdapter {
    public final RequestDescriptor clientKey;
    public final LocationRequest request;

    public RequestLocationUpdatesTask(UserSession userSession, ApiClient apiClient, LocationRequest locationRequest, RequestDescriptor requestDescriptor) {
        super(apiClient);
        this.request = locationRequest;
        this.clientKey = requestDescriptor;
    }

    @Override
    public final void doExecute(ClientApi.ClientCallback clientCallback) throws RemoteException {
        // Assumes the callback is a ProxyClient. Any other type throws ClassCastException.
        ProxyClient proxyClient = (ProxyClient) clientCallback;
        proxyClient.requestLocationUpdates(this.request, ClassFormatter.createListenerHolder(this.clientKey, LooperProvider.getLooper(), RequestDescriptor.class.getSimpleName()), new ResultCallback4(this));
    }
}
