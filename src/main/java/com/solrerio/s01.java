package com.solrerio;

import android.os.Parcel;
import android.os.RemoteException;

/** Binder stub base the copies extend; Play services' base stub hands each call code to a(). */
public class s01 extends com.google.android.gms.internal.common.zza {
    public s01(String descriptor) {
        super(descriptor);
    }

    @Override
    protected boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return a(code, data, reply, flags);
    }

    /** Handles one call code; false reports it as not handled. */
    public boolean a(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
