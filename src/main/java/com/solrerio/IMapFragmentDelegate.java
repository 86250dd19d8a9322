/*
 * Binder interface that creates map view, street view and fragment delegates from wrapped objects
 * and options. It also initializes with a wrapped object and an int, and returns creator and
 * helper delegates; every call may throw RemoteException.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

public interface IMapFragmentDelegate extends IInterface {
    MapViewRemoteDelegate newMapView(IObjectWrapper iObjectWrapper, GoogleMapOptions googleMapOptions) throws RemoteException;

    StreetViewDelegate newStreetView(IObjectWrapper iObjectWrapper, StreetViewPanoramaOptions streetViewPanoramaOptions) throws RemoteException;

    void initialize(IObjectWrapper iObjectWrapper, int i) throws RemoteException;

    FragmentDelegate newFragment(IObjectWrapper iObjectWrapper) throws RemoteException;

    CreatorDelegate getCreatorDelegate() throws RemoteException;

    HelperDelegate getHelperDelegate() throws RemoteException;
}
