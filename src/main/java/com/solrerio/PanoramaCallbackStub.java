/*
 * Turns incoming binder transactions into calls of onPanoramaReady. dispatchTransaction accepts
 * only code 1, reads one strong binder from the data parcel, turns it into a delegate, and writes
 * a no-exception reply.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub the maps service calls when a street view panorama is ready
 * (com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback); subclasses act in onPanoramaReady.
 */
public abstract class PanoramaCallbackStub extends BaseBinderStub implements StreetViewPanoramaCallback {
    public PanoramaCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }

    public abstract void onPanoramaReady(PanoramaDelegate panoramaDelegate) throws RemoteException;

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Returning false reports the transaction code as not handled here.
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        PanoramaDelegate delegate;
        // A null binder reaches onPanoramaReady as a null delegate.
        if (binder == null) {
            delegate = null;
        } else {
            // For a binder in this process, an existing PanoramaDelegate is reused. Otherwise a
            // new proxy wraps the binder.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
            if (localInterface instanceof PanoramaDelegate) {
                delegate = (PanoramaDelegate) localInterface;
            } else {
                delegate = new PanoramaDelegate(binder);
            }
        }
        onPanoramaReady(delegate);
        reply.writeNoException();
        return true;
    }
}
