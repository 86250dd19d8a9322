/*
 * Defines a Binder interface under the descriptor androidx.room.IMultiInstanceInvalidationService
 * with three calls. One registers a callback with a string and returns an int, one unregisters by
 * callback and int, and one broadcasts an int plus a string array. Stub is the receiving side:
 * onTransact maps transaction codes 1, 2 and 3 to those methods. Proxy is the sending side: it
 * writes the descriptor and arguments into a Parcel in the order Stub reads them. asInterface
 * returns the local object for an in-process binder and wraps a remote binder in a Proxy.
 */
package com.solrerio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationService extends IInterface {
    int registerCallback(InvalidationCallback callback, String str) throws RemoteException;

    void broadcastInvalidation(int i, String[] names) throws RemoteException;

    void unregisterCallback(InvalidationCallback callback, int i) throws RemoteException;

    public static abstract class Stub extends Binder implements MultiInstanceInvalidationService {

        /**
         * The transaction codes and argument order here must match onTransact, or the receiving
         * side reads the wrong fields.
         */
        public static class Proxy implements MultiInstanceInvalidationService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // com.solrerio.MultiInstanceInvalidationService
            public int registerCallback(InvalidationCallback callback, String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The descriptor goes first because the receiving side's enforceInterface
                    // checks it before reading any argument.
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeString(str);
                    this.remote.transact(1, data, reply, 0);
                    // readException rethrows an exception that the remote side recorded in the
                    // reply, and it must precede readInt so the int is read from the right
                    // position.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // The finally block recycles both parcels even when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.solrerio.MultiInstanceInvalidationService
            public void unregisterCallback(InvalidationCallback callback, int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeInt(i);
                    // The reply carries only the exception status, with no result.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.solrerio.MultiInstanceInvalidationService
            public void broadcastInvalidation(int i, String[] names) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeInt(i);
                    data.writeStringArray(names);
                    // one-way call, no reply expected
                    this.remote.transact(3, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }
        }

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface in the same
            // process returns it directly.
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        public static MultiInstanceInvalidationService asInterface(IBinder iBinder) {
            // A null binder gives null rather than a Proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
            // Uses a Proxy when the binder has no local object for this descriptor or its local
            // object is of another type.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof MultiInstanceInvalidationService)) {
                return new Proxy(iBinder);
            }
            return (MultiInstanceInvalidationService) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is handled in the final else branch. Codes 2 and 3 are handled first, and any
            // other code either returns the descriptor or goes to Binder's default handling.
            if (code != 1) {
                if (code == 2) {
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    unregisterCallback(InvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readInt());
                    reply.writeNoException();
                    return true;
                } else if (code == 3) {
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    // Nothing is written to the reply, matching Proxy's one-way send with a null
                    // reply.
                    broadcastInvalidation(data.readInt(), data.createStringArray());
                    return true;
                } else if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    // For this code the descriptor string is written back as the answer.
                    reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                }
            } else {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                // The arguments are read in the order Proxy wrote them: callback binder first,
                // then the string.
                int registerCallback = registerCallback(InvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readString());
                reply.writeNoException();
                // writeNoException comes before the result so that Proxy's readException and
                // readInt line up.
                reply.writeInt(registerCallback);
                return true;
            }
        }
    }
}
