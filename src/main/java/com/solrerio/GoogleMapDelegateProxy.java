/*
 * Client-side Binder proxy for a remote map object, identified by the descriptor passed to the
 * base class. Every method follows one pattern: get a request parcel from createRequestParcel,
 * write the arguments in order, then send it with a fixed transaction code. Methods with no result
 * use transact. Methods that return something use transactWithReply, read the result from the
 * reply and recycle the reply before returning. The remote side must expect the same argument
 * order and codes.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapDelegateProxy extends RemoteInterfaceProxy implements GoogleMapDelegate {
    public GoogleMapDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override
    public final ProjectionDelegate requestDelegate(MarkerOptions markerOptions) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelUtils.writeParcelable(createRequestParcel, markerOptions);
        // The reply's strong binder is turned into a ProjectionDelegate before recycle, because a
        // recycled parcel can no longer be read.
        Parcel transactWithReply = transactWithReply(11, createRequestParcel);
        ProjectionDelegate asInterface = ProjectionDelegateHelper.fromBinder(transactWithReply.readStrongBinder());
        transactWithReply.recycle();
        return asInterface;
    }

    @Override
    public final void applyCameraUpdate(IObjectWrapper iObjectWrapper) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelUtils.writeParcelable(createRequestParcel, iObjectWrapper);
        transact(4, createRequestParcel);
    }

    @Override
    public final void applyCameraUpdateWithCallback(IObjectWrapper iObjectWrapper, CancelableCallback cancelableCallback) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelUtils.writeParcelable(createRequestParcel, iObjectWrapper);
        // Order matters here: the wrapper is written before the callback and is read back in that
        // order.
        ParcelUtils.writeParcelable(createRequestParcel, cancelableCallback);
        transact(6, createRequestParcel);
    }

    @Override
    public final void setMapEventListener(MapEventListener iRemoteCallback2) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelUtils.writeParcelable(createRequestParcel, iRemoteCallback2);
        transact(99, createRequestParcel);
    }

    @Override
    public final void setMapTouchListener(MapTouchListener mapTouchListener) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelUtils.writeParcelable(createRequestParcel, mapTouchListener);
        transact(96, createRequestParcel);
    }

    @Override
    public final void applyCameraUpdateInstant(IObjectWrapper iObjectWrapper) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelUtils.writeParcelable(createRequestParcel, iObjectWrapper);
        transact(5, createRequestParcel);
    }

    @Override
    public final void clear() throws RemoteException {
        // The request carries no arguments beyond what createRequestParcel writes.
        transact(14, createRequestParcel());
    }

    @Override
    public final CameraPosition getCameraPosition() throws RemoteException {
        Parcel transactWithReply = transactWithReply(1, createRequestParcel());
        CameraPosition cameraPosition = ParcelUtils.readParcelable(transactWithReply, CameraPosition.CREATOR);
        transactWithReply.recycle();
        return cameraPosition;
    }

    @Override
    public final IToggleService getUiSettings() throws RemoteException {
        IToggleService iToggleService;
        // There are three outcomes. No binder gives null. A binder whose local interface is an
        // IToggleService is used directly, which avoids a Binder round trip for an object in this
        // process. Any other binder is wrapped in a UiSettingsProxy.
        Parcel transactWithReply = transactWithReply(25, createRequestParcel());
        IBinder readStrongBinder = transactWithReply.readStrongBinder();
        if (readStrongBinder == null) {
            iToggleService = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            if (queryLocalInterface instanceof IToggleService) {
                iToggleService = (IToggleService) queryLocalInterface;
            } else {
                iToggleService = new UiSettingsProxy(readStrongBinder);
            }
        }
        transactWithReply.recycle();
        return iToggleService;
    }

    @Override
    public final void setOnMapLoadedCallback(AbstractMapTask callback) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        // Unlike the other methods, this one writes its argument with writeInterface rather than
        // writeParcelable.
        ParcelUtils.writeInterface(createRequestParcel, callback);
        transact(42, createRequestParcel);
    }
}
