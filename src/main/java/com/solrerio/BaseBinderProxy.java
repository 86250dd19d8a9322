package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Short names the binder proxy copies call, handed on to Play services' base proxy (internal.common.zzb). */
public class BaseBinderProxy extends com.google.android.gms.internal.common.zzb {
    public BaseBinderProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }

    /** A request parcel that already holds the interface token. */
    public final Parcel obtainData() {
        return zza();
    }

    /** Sends the request (recycled here) and returns the reply, which the caller recycles. */
    public final Parcel transact(int code, Parcel data) throws RemoteException {
        return zza(code, data);
    }
}
