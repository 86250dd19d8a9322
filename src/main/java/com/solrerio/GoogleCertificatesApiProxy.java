/*
 * Client-side binder proxy for the IGoogleCertificatesApi interface, named by the descriptor
 * string passed to the base class. dispatch writes a DispatchParams and an IObjectWrapper into a
 * request parcel, sends transaction code 5, and returns the boolean read from the reply.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GoogleCertificatesApiProxy extends RemoteProxyBase implements IBooleanCallback {
    public GoogleCertificatesApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override // com.solrerio.IBooleanCallback
    public final boolean dispatch(DispatchParams query, IObjectWrapper context) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        // The parcelable goes first and the interface second; the remote side reads them in this
        // order.
        ParcelUtils.writeParcelable(createRequestParcel, query);
        ParcelUtils.writeInterface(createRequestParcel, context);
        Parcel transactWithReply = transactWithReply(5, createRequestParcel);
        boolean readBoolean = ParcelUtils.readBoolean(transactWithReply);
        // The reply parcel is recycled once its boolean has been copied out.
        transactWithReply.recycle();
        return readBoolean;
    }
}
