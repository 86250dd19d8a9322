/*
 * Binder interface for Google Play services post-initialization callbacks, with a stub that
 * unpacks incoming transactions and dispatches them to the three callback methods.
 */
package com.solrerio;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zza;
import com.google.android.gms.internal.common.zzd;

public interface GmsCallbacks extends IInterface {
    void onPostInitComplete(int i, IBinder iBinder, Bundle bundle) throws RemoteException;

    void onPostInitCompleteWithInfo(int i, IBinder iBinder, zza info) throws RemoteException;

    void onPostInitInfo(int i, Bundle bundle) throws RemoteException;

    public static abstract class GmsCallbacksStub extends com.google.android.gms.internal.common.zza implements GmsCallbacks {
        public GmsCallbacksStub() {
            // Passes the interface descriptor string to the binder base class.
            super("com.google.android.gms.common.internal.IGmsCallbacks");
        }

        @Override
        public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                onPostInitComplete(parcel.readInt(), parcel.readStrongBinder(), zzd.zza(parcel, Bundle.CREATOR));
            } else if (i == 2) {
                onPostInitInfo(parcel.readInt(), zzd.zza(parcel, Bundle.CREATOR));
            } else if (i != 3) {
                return false;
            } else {
                onPostInitCompleteWithInfo(parcel.readInt(), parcel.readStrongBinder(), zzd.zza(parcel, zza.CREATOR));
            }
            parcel2.writeNoException();
            return true;
        }
    }
}
