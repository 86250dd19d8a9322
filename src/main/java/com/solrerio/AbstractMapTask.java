package com.solrerio;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub told when the map has loaded (com.google.android.gms.maps.internal.IOnMapLoadedCallback);
 * subclasses act in onCompleted.
 */
public abstract class AbstractMapTask extends BaseBinderStub {
    public AbstractMapTask() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    public abstract void onCompleted() throws RemoteException;

    /**
     * Only code 1 is handled; other codes are reported as not handled.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onCompleted();
        reply.writeNoException();
        return true;
    }
}
