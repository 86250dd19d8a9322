/*
 * Client-side Binder proxy for the Maps bitmap descriptor factory interface. It writes a Bitmap
 * into a request parcel, sends transaction 6 and reads a remote object wrapper back from the
 * reply.
 */
package com.solrerio;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BitmapDescriptorFactoryProxy extends RemoteInterfaceProxy implements BitmapConverter {
    public BitmapDescriptorFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    @Override // com.solrerio.BitmapConverter
    public final IObjectWrapper convert(Bitmap bitmap) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        MapsParcelUtils.writeParcelable(createRequestParcel, bitmap);
        Parcel transactWithReply = transactWithReply(6, createRequestParcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactWithReply.readStrongBinder());
        // Recycling has to come after readStrongBinder, because the wrapper is read out of this
        // reply parcel.
        transactWithReply.recycle();
        return asInterface;
    }
}
