/*
 * Receives binder calls for the map-ready callback, turns the incoming binder into a map delegate
 * and hands it to forwardMapReady.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnMapReadyCallbackStub extends BaseBinderStub implements MapReadyCallback {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override // com.solrerio.BaseBinderStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 is handled; false is returned for any other code.
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        GoogleMapDelegate delegate;
        if (binder == null) {
            delegate = null;
        } else {
            // A delegate in this process is used directly, a remote binder is wrapped in a proxy,
            // and a null binder is forwarded as null.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (localInterface instanceof GoogleMapDelegate) {
                delegate = (GoogleMapDelegate) localInterface;
            } else {
                delegate = new GoogleMapDelegateProxy(binder);
            }
        }
        forwardMapReady(delegate);
        reply.writeNoException();
        return true;
    }
}
