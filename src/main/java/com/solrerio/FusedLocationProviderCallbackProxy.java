/*
 * Client side of the fused location provider callback: onLocationResult writes the result into a
 * request parcel and sends it over the binder as a one-way call.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy of a remote fused location provider callback (FusedLocationProviderCallback): sends the result as a one-way call.
 */
public final class FusedLocationProviderCallbackProxy extends RemoteInterfaceProxy implements FusedLocationProviderCallback {
    public FusedLocationProviderCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final void onLocationResult(StatusResultParcelable statusResultParcelable) throws RemoteException {
        Parcel data = createRequestParcel();
        try {
            ParcelUtils.writeParcelable(data, statusResultParcelable);
            // Code 1, FLAG_ONEWAY and no reply parcel: the call returns without waiting for the
            // remote side.
            this.binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally, so the parcel is released even if the write or transact throws.
            data.recycle();
        }
    }
}
