package com.solrerio;

/**
 * The copies' BitmapDescriptor: holds the remote object that stands for a map bitmap.
 */
public final class MapBitmapDescriptor {
    public final IObjectWrapper remoteObject;

    public MapBitmapDescriptor(IObjectWrapper remoteObject) {
        Preconditions2.checkNotNull(remoteObject);
        this.remoteObject = remoteObject;
    }
}
