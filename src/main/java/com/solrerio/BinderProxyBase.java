package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy base under the names SignInServiceProxy calls, handed on to RemoteInterfaceProxy.
 */
public class BinderProxyBase extends RemoteInterfaceProxy {
    public BinderProxyBase(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }

    public final Parcel obtainParcel() {
        return createRequestParcel();
    }

    /**
     * Sends the call, waits for the reply, rethrows any remote exception and recycles the reply.
     */
    public final void sendTransaction(int code, Parcel data) throws RemoteException {
        transactWithReply(code, data).recycle();
    }
}
