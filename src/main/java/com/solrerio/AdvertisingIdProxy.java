/*
 * Binder client for the advertising-ID service. Each method takes a request parcel from the base
 * class, sends it under a fixed transaction code, decodes one reply value and recycles the reply.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends RemoteInterfaceProxy implements AdvertisingIdService {
    public AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override // com.solrerio.AdvertisingIdService
    public final boolean isLimitAdTrackingEnabled(boolean z) throws RemoteException {
        Parcel data = createRequestParcel();
        // The request body is a single boolean, written as true, and it goes out as transaction 2.
        ParcelBooleans.writeBoolean(data, true);
        Parcel reply = transactWithReply(2, data);
        // The value is read before recycle, since a recycled parcel must not be read again.
        boolean result = ParcelBooleans.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override // com.solrerio.AdvertisingIdService
    public final String getId() throws RemoteException {
        // The empty request goes out as transaction 1, and the reply's first entry is read as a
        // string.
        Parcel reply = transactWithReply(1, createRequestParcel());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override // com.solrerio.AdvertisingIdService
    public final boolean zzc() throws RemoteException {
        // Transaction 6 also sends no arguments, and its reply is decoded as one boolean.
        Parcel reply = transactWithReply(6, createRequestParcel());
        boolean result = ParcelBooleans.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
