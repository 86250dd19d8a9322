/*
 * Receives location results as a binder callback: incoming transactions are filtered by code, and
 * the unpacked parcel is handed to onLocationResult, which subclasses implement.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class FusedLocationCallbackStub extends RemoteBinderStub implements FusedLocationProviderCallback {
    public FusedLocationCallbackStub() {
        // Passes the interface descriptor to the base stub.
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override // com.solrerio.RemoteBinderStub
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only transaction code 1 is handled; any other code returns false and nothing is read.
        if (i != 1) {
            return false;
        }
        onLocationResult(ParcelUtils.readParcelable(parcel, StatusResultParcelable.CREATOR));
        return true;
    }
}
