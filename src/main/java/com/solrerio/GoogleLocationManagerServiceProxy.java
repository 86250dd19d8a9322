/*
 * Client-side binder proxy for the Google location manager service. Each method gets a parcel from
 * createRequestParcel, writes its arguments in a fixed order and sends it under a fixed
 * transaction code. Only getLastLocation uses transactWithReply, reads a Location from the reply
 * and recycles it; the other methods return nothing.
 */
package com.solrerio;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

public final class GoogleLocationManagerServiceProxy extends RemoteInterfaceProxy implements LocationServiceInterface {
    public GoogleLocationManagerServiceProxy(IBinder binder) {
        // The descriptor string names the remote binder interface and has to match the one the
        // service side checks.
        super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void setLocationCallback(LocationRequestOperation data) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelUtils.writeParcelable(parcel, data);
        // Transaction codes and the order of values in each parcel must match what the service
        // reads, or the call reaches the wrong method or reads garbage.
        transact(59, parcel);
    }

    @Override
    public final void setLocationListener(LocationUpdateRequest request) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelUtils.writeParcelable(parcel, request);
        transact(75, parcel);
    }

    @Override
    public final void requestLocationUpdates(LocationRequest request, RemoteCallbackInterface callback, String value) throws RemoteException {
        // Written in this order: the request, then the callback's binder, then the string, because
        // the service reads them back in the same sequence.
        Parcel parcel = createRequestParcel();
        ParcelUtils.writeParcelable(parcel, request);
        ParcelUtils.writeInterface(parcel, callback);
        parcel.writeString(value);
        transact(63, parcel);
    }

    @Override
    public final void setMockMode(boolean enabled) throws RemoteException {
        Parcel parcel = createRequestParcel();
        MapsParcelUtils.writeBoolean(parcel, enabled);
        transact(12, parcel);
    }

    @Override
    public final Location getLastLocation(String value) throws RemoteException {
        Parcel parcel = createRequestParcel();
        parcel.writeString(value);
        Parcel reply = transactWithReply(21, parcel);
        Location location = ParcelUtils.readParcelable(reply, Location.CREATOR);
        // The reply is recycled only after the Location has been read from it, since a recycled
        // parcel must not be read.
        reply.recycle();
        return location;
    }
}
