package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback the maps service calls when the map is ready (IOnMapReadyCallback), with the map's delegate.
 */
public interface MapReadyCallback extends IInterface {
    void forwardMapReady(GoogleMapDelegate map) throws RemoteException;
}
