/*
 * Binder contract for a remote map view: it forwards the host's lifecycle steps and saved state,
 * hands back the view wrapped as an object, and requests the map asynchronously. Any of these
 * calls can throw RemoteException when the binder transaction fails.
 */
package com.solrerio;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote map view delegate of the maps service (IMapViewDelegate), with the calls MapViewProxy sends.
 */
public interface MapViewRemoteDelegate extends IInterface {
    IObjectWrapper getView() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    /**
     * Returns nothing; the map arrives later through the callback's forwardMapReady.
     */
    void getMapAsync(MapReadyCallback callback) throws RemoteException;

    void onResume() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onStart() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;
}
