/*
 * A StatusResultAdapter task bound to an API client. It holds the LocationRequest and
 * RequestDescriptor that doExecute sends on. The UserSession argument is accepted but not kept.
 */
package com.solrerio;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzbm;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

/**
 * Forwards one location request to the proxy client. The listener holder is built on the looper
 * that zzbm.zzc() gives.
 */
public final class RequestLocationUpdatesTask extends StatusResultAdapter {
    public final RequestDescriptor clientKey;
    public final LocationRequest request;

    public RequestLocationUpdatesTask(UserSession userSession, GoogleApiClient apiClient, LocationRequest locationRequest, RequestDescriptor requestDescriptor) {
        super(apiClient);
        this.request = locationRequest;
        this.clientKey = requestDescriptor;
    }

    @Override
    public final void doExecute(zzaz clientCallback) throws RemoteException {
        // The listener holder is keyed by clientKey and tagged with RequestDescriptor's simple
        // class name. FusedLocationStatusCallback is given this task.
        clientCallback.zza(this.request, ListenerHolders.<LocationListener>createListenerHolder(this.clientKey, zzbm.zzc(), RequestDescriptor.class.getSimpleName()), new FusedLocationStatusCallback(this));
    }
}
