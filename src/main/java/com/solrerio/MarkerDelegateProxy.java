/*
 * A client-side Binder proxy to a remote IMarkerDelegate that lets equality and hashing be asked
 * of the remote object, by sending transactions and reading their reply parcels.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MarkerDelegateProxy extends RemoteInterfaceProxy implements ProjectionDelegate {
    public MarkerDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public final boolean equalsRemote(ProjectionDelegate other) throws RemoteException {
        Parcel request = createRequestParcel();
        MapsParcelUtils.writeInterface(request, other);
        Parcel test = transactWithReply(16, request);
        boolean equal = MapsParcelUtils.readBoolean(test);
        // The reply parcel is recycled once its value has been read.
        test.recycle();
        return equal;
    }

    @Override
    public final int getRemoteHashCode() throws RemoteException {
        Parcel test = transactWithReply(17, createRequestParcel());
        int hashCode = test.readInt();
        test.recycle();
        return hashCode;
    }
}
