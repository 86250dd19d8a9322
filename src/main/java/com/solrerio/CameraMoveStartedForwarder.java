/*
 * Receives Binder transactions for the camera-move-started interface and passes the int reason
 * each one carries to the stored listener.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub told when the camera starts moving (com.google.android.gms.maps.internal.IOnCameraMoveStartedListener);
 * relays the reason to the MapController's listener.
 */
public final class CameraMoveStartedForwarder extends BaseBinderStub implements MapTouchListener {
    public final MapController.OnCameraMoveStartedListener listener;

    public CameraMoveStartedForwarder(MapController mapController, MapController.OnCameraMoveStartedListener onCameraMoveStartedListener) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
        this.listener = onCameraMoveStartedListener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 is handled. Any other code returns false without reading data or
        // writing a reply.
        if (code != 1) {
            return false;
        }
        // Reads one int from data as the reason and calls the listener, then writes a no-exception
        // header into reply before returning true.
        this.listener.onCameraMoveStarted(data.readInt());
        reply.writeNoException();
        return true;
    }
}
