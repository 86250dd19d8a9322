/*
 * Client-side Binder proxy. createRequestParcel writes the interface token, and transact or
 * transactWithReply sends the parcel synchronously (flags 0) and rethrows any exception reported
 * by the remote side. Both send methods recycle the request parcel, so a parcel is good for one
 * call only.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteInterfaceProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    /**
     * The returned reply belongs to the caller, who must recycle it. If a RuntimeException is
     * thrown, the reply is recycled here before rethrowing.
     */
    public final Parcel transactWithReply(int i, Parcel parcel) throws RemoteException {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.binder.transact(i, parcel, obtain, 0);
                // Rethrows an exception that the remote side wrote into the reply.
                obtain.readException();
                return obtain;
            } catch (RuntimeException e) {
                obtain.recycle();
                throw e;
            }
        } finally {
            parcel.recycle();
        }
    }

    /**
     * For calls whose reply carries only an exception status; both parcels are recycled on every
     * path.
     */
    public final void transact(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    /**
     * The token must be written first, so every request built for this proxy starts with the
     * descriptor.
     */
    public final Parcel createRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }
}
