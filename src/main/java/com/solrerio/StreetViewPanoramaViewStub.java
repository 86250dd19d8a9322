/*
 * Client-side Binder proxy for the remote IStreetViewPanoramaViewDelegate. Each method builds a
 * request parcel carrying the interface token, adds any arguments and transacts with a fixed code
 * that must match the code the remote side gives that method. Calls sent with transact read
 * nothing back here, while getView and onSaveInstanceState read the reply and then recycle it.
 */
package com.solrerio;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class StreetViewPanoramaViewStub extends RemoteInterfaceProxy implements StreetViewPanoramaViewDelegate {
    public StreetViewPanoramaViewStub(IBinder impl) {
        super(impl, "com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
    }

    @Override
    public final void onCreate(Bundle state) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = createRequestParcel();
        MapsParcelUtils.writeBundle(obtainAndWriteInterfaceToken, state);
        transact(2, obtainAndWriteInterfaceToken);
    }

    @Override
    public final IObjectWrapper getView() throws RemoteException {
        // The reply carries a strong binder, wrapped as an IObjectWrapper for the remote view.
        Parcel transactAndReadException = transactWithReply(8, createRequestParcel());
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactAndReadException.readStrongBinder());
        transactAndReadException.recycle();
        return asInterface;
    }

    @Override
    public final void onResume() throws RemoteException {
        transact(5, createRequestParcel());
    }

    @Override
    public final void onPause() throws RemoteException {
        transact(4, createRequestParcel());
    }

    @Override
    public final void onStop() throws RemoteException {
        transact(3, createRequestParcel());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transact(10, createRequestParcel());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transact(6, createRequestParcel());
    }

    @Override
    public final void onSaveInstanceState(Bundle state) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = createRequestParcel();
        MapsParcelUtils.writeBundle(obtainAndWriteInterfaceToken, state);
        Parcel transactAndReadException = transactWithReply(7, obtainAndWriteInterfaceToken);
        // A nonzero leading int means the remote side wrote a bundle back. It is read into the
        // caller's own state object, so the caller sees the saved values without a return value.
        if (transactAndReadException.readInt() != 0) {
            state.readFromParcel(transactAndReadException);
        }
        transactAndReadException.recycle();
    }

    @Override
    public final void setStreetViewPanoramaCallback(StreetViewPanoramaCallback callback) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = createRequestParcel();
        // The callback goes into the parcel so the remote side can call back through it.
        MapsParcelUtils.writeCallback(obtainAndWriteInterfaceToken, callback);
        transact(9, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void onStart() throws RemoteException {
        transact(11, createRequestParcel());
    }
}
