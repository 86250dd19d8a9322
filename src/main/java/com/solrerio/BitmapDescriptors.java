/*
 * Static access point that turns bitmaps into map bitmap descriptors through a converter installed
 * once with setFactory.
 */
package com.solrerio;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class BitmapDescriptors {
    public static BitmapConverter factory;

    public static BitmapConverter getFactory() {
        // Throws NullPointerException until setFactory has stored a converter.
        Preconditions.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
        return factory;
    }

    public static MapBitmapDescriptor fromBitmap(Bitmap bitmap) {
        try {
            return new MapBitmapDescriptor(getFactory().convert(bitmap));
        } catch (RemoteException e) {
            // Remote failures surface as the unchecked RuntimeRemoteException.
            throw new RuntimeRemoteException(e);
        }
    }

    public static void setFactory(BitmapConverter bitmapConverter) {
        // The first non-null converter wins and later calls are ignored. If no converter is stored
        // yet, a null argument throws.
        if (factory == null) {
            Preconditions.checkNotNull(bitmapConverter);
            factory = bitmapConverter;
        }
    }
}
