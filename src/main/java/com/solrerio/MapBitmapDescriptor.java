package com.solrerio;

import com.google.android.gms.common.internal.Preconditions;

/**
 * The copies' BitmapDescriptor: holds the remote object that stands for a map bitmap.
 */
public final class MapBitmapDescriptor {
    public final IObjectWrapper remoteObject;

    public MapBitmapDescriptor(IObjectWrapper remoteObject) {
        Preconditions.checkNotNull(remoteObject);
        this.remoteObject = remoteObject;
    }
}
