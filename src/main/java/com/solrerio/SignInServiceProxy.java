/*
 * Client-side binder proxy for the sign-in service interface: each method fills a Parcel from the
 * base class with its arguments in a fixed order and sends it as a transaction with a fixed code.
 * The remote side reads values in that same order, so argument order and codes must stay matched
 * to it.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends BinderProxyBase implements SignInService {
    public SignInServiceProxy(IBinder iBinder) {
        // The descriptor identifies the remote interface and is passed to the base class together
        // with the binder.
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    @Override // com.solrerio.SignInService
    public final void signIn(VersionedResponse versionedResponse, SignInServiceCallbacks callbacks) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeValue(data, versionedResponse);
        ParcelWriter.writeValue(data, callbacks);
        // Code 12, with the request written before the callbacks.
        sendTransaction(12, data);
    }

    @Override // com.solrerio.SignInService
    public final void saveAccount(AccountAccessor accountAccessor, int id, boolean enabled) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeValue(data, accountAccessor);
        data.writeInt(id);
        // The flag is written through ParcelWriter rather than Parcel; code 9 carries account, id
        // and flag in that order.
        ParcelWriter.writeBoolean(data, enabled);
        sendTransaction(9, data);
    }

    @Override // com.solrerio.SignInService
    public final void clearAccount(int id) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(id);
        // Only the int id is sent, under code 7.
        sendTransaction(7, data);
    }
}
