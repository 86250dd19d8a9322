/*
 * Binder interface that produces camera updates, either for a zoom level or for a LatLng with a
 * zoom, and returns them as IObjectWrapper handles.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface CameraUpdateFactoryDelegate extends IInterface {
    IObjectWrapper newZoomUpdate(float f) throws RemoteException;

    IObjectWrapper newLatLngZoom(LatLng latLng, float f) throws RemoteException;
}
