/*
 * A Google Play services API call. When executed, it hands the stored RequestDescriptor to the
 * location client callback, together with a listener key made from it and a
 * FusedLocationStatusCallback that reports the result for this call.
 */
package com.solrerio;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.LocationListener;

public final class RequestDescriptorPhase extends StatusResultAdapter {
    public final RequestDescriptor request;

    public RequestDescriptorPhase(UserSession userSession, GoogleApiClient googleApiClient, RequestDescriptor requestDescriptor) {
        super(googleApiClient);
        this.request = requestDescriptor;
    }

    @Override
    public final void doExecute(zzaz clientCallback) throws RemoteException {
        // The listener key pairs this request object with the simple class name of
        // RequestDescriptor.
        clientCallback.zza(ListenerHolders.<LocationListener>createListenerKey(this.request, RequestDescriptor.class.getSimpleName()), new FusedLocationStatusCallback(this));
    }
}
