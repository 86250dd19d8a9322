/*
 * Client-side Binder proxy for a remote map view delegate identified by the IMapViewDelegate
 * descriptor. Each lifecycle method sends a request parcel under its own transaction code.
 * onCreate and onSaveInstanceState also write the Bundle, and getMapAsync writes the callback as a
 * strong binder. Only getView and onSaveInstanceState read a reply.
 */
package com.solrerio;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MapViewProxy extends RemoteInterfaceProxy implements MapViewRemoteDelegate {
    public MapViewProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override
    public final IObjectWrapper getView() throws RemoteException {
        // The reply carries a strong binder, which asInterface turns into an IObjectWrapper. The
        // reply parcel is recycled only after that read.
        Parcel transactWithReply = transactWithReply(8, createRequestParcel());
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactWithReply.readStrongBinder());
        transactWithReply.recycle();
        return asInterface;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        MapsParcelUtils.writeParcelable(createRequestParcel, bundle);
        Parcel transactWithReply = transactWithReply(7, createRequestParcel);
        // A nonzero int means the remote side wrote a Bundle back, and its contents are read into
        // the caller's bundle in place. With zero, the bundle is left as it was.
        if (transactWithReply.readInt() != 0) {
            bundle.readFromParcel(transactWithReply);
        }
        transactWithReply.recycle();
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        MapsParcelUtils.writeParcelable(createRequestParcel, bundle);
        // Uses transact with no reply to read, unlike getView and onSaveInstanceState.
        transact(2, createRequestParcel);
    }

    @Override
    public final void getMapAsync(MapReadyCallback callback) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        MapsParcelUtils.writeStrongInterface(createRequestParcel, callback);
        transact(9, createRequestParcel);
    }

    @Override
    public final void onResume() throws RemoteException {
        transact(3, createRequestParcel());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transact(5, createRequestParcel());
    }

    @Override
    public final void onStart() throws RemoteException {
        transact(12, createRequestParcel());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transact(6, createRequestParcel());
    }

    @Override
    public final void onPause() throws RemoteException {
        transact(4, createRequestParcel());
    }

    @Override
    public final void onStop() throws RemoteException {
        transact(13, createRequestParcel());
    }
}
