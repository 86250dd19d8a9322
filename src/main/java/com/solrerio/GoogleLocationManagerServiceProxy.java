package com.solrerio;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each call writes its arguments in a fixed order and sends a fixed transaction code, so order and
 * codes must match the remote interface named in the descriptor.
 */
public final class GoogleLocationManagerServiceProxy extends i51 implements r51 {
    public GoogleLocationManagerServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void a(h61 data) throws RemoteException {
        Parcel parcel = q();
        n61.a(parcel, data);
        b(59, parcel);
    }

    @Override
    public final void a(LocationUpdateRequest request) throws RemoteException {
        Parcel parcel = q();
        n61.a(parcel, request);
        b(75, parcel);
    }

    @Override
    public final void a(tk1 request, t51 callback, String value) throws RemoteException {
        Parcel parcel = q();
        n61.a(parcel, request);
        n61.a(parcel, callback);
        parcel.writeString(value);
        b(63, parcel);
    }

    @Override
    public final void e(boolean enabled) throws RemoteException {
        Parcel parcel = q();
        n61.a(parcel, enabled);
        b(12, parcel);
    }

    /**
     * The only call here that reads a reply; the reply parcel is recycled only after the Location
     * has been read from it.
     */
    @Override
    public final Location zza(String value) throws RemoteException {
        Parcel parcel = q();
        parcel.writeString(value);
        Parcel reply = a(21, parcel);
        Location location = n61.a(reply, Location.CREATOR);
        reply.recycle();
        return location;
    }
}
