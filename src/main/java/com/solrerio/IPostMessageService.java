/*
 * Defines a Binder interface through which another process reports message-channel events, each
 * carrying a callback binder and an optional Bundle. Stub unpacks an incoming transaction and
 * dispatches it to one of the two abstract methods, which subclasses implement. Code 2 calls
 * onMessageChannelReady and code 3 calls onPostMessage. One further recognized code replies with
 * the descriptor string, and every other code falls through to Binder's default handling.
 */
package com.solrerio;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPostMessageService extends IInterface {
    void onMessageChannelReady(ClientCallback clientCallback, Bundle bundle) throws RemoteException;

    void onPostMessage(ClientCallback clientCallback, String message, Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements IPostMessageService {
        public Stub() {
            // Attaching the descriptor lets queryLocalInterface hand back this object directly to
            // callers in the same process, so they skip parceling.
            attachInterface(this, "android.support.customtabs.IPostMessageService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            Bundle bundle = null;
            if (i != 2) {
                if (i != 3) {
                    if (i != 1598968902) {
                        return super.onTransact(i, parcel, parcel2, i2);
                    }
                    parcel2.writeString("android.support.customtabs.IPostMessageService");
                    return true;
                }
                // enforceInterface requires the caller to have written this same descriptor first
                // and throws otherwise. The reads after it must follow the writer's order: binder,
                // string, then flag and Bundle.
                parcel.enforceInterface("android.support.customtabs.IPostMessageService");
                ClientCallback callback = ClientCallback.SessionTokenStub.asInterface(parcel.readStrongBinder());
                String readString = parcel.readString();
                // A non-zero int flag means a parceled Bundle follows; zero leaves bundle null for
                // the handler.
                if (parcel.readInt() != 0) {
                    bundle = (Bundle) Bundle.CREATOR.createFromParcel(parcel);
                }
                onPostMessage(callback, readString, bundle);
                // The reply header is written only after the handler returns, so an exception
                // thrown by the handler skips it.
                parcel2.writeNoException();
                return true;
            }
            parcel.enforceInterface("android.support.customtabs.IPostMessageService");
            ClientCallback channelCallback = ClientCallback.SessionTokenStub.asInterface(parcel.readStrongBinder());
            if (parcel.readInt() != 0) {
                bundle = (Bundle) Bundle.CREATOR.createFromParcel(parcel);
            }
            onMessageChannelReady(channelCallback, bundle);
            parcel2.writeNoException();
            return true;
        }
    }
}
