package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback of the fused location provider (com.google.android.gms.location.internal.IFusedLocationProviderCallback).
 */
public interface FusedLocationProviderCallback extends IInterface {
    void onLocationResult(StatusResultParcelable statusResultParcelable) throws RemoteException;
}
