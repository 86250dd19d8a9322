/*
 * Binder interface for a hosted map view. Its calls follow the host's lifecycle: onInflate,
 * onCreate, onCreateView, onStart and onResume, then onPause, onStop, onDestroyView and onDestroy,
 * along with onSaveInstanceState and onLowMemory. getMapAsync delivers the map through a callback
 * once it is ready. Views and other host objects cross the boundary wrapped in IObjectWrapper, and
 * every call can throw RemoteException.
 */
package com.solrerio;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapViewDelegate extends IInterface {
    void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    IObjectWrapper onCreateView(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onInflate(IObjectWrapper iObjectWrapper, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
