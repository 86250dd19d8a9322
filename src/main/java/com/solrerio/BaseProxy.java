package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy base under the names AccountAccessor's proxy calls, handed on to RemoteInterfaceProxy.
 */
public class BaseProxy extends RemoteInterfaceProxy {
    public BaseProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }

    public final Parcel obtainRequestParcel() {
        return createRequestParcel();
    }

    public final Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        return transactWithReply(code, data);
    }
}
