/*
 * Declares the binder calls made on a remote map: camera updates wrapped in IObjectWrapper,
 * listener and callback registration, clearing, and reads of the camera position and UI settings.
 * Every method throws RemoteException, so each caller must handle a failed cross-process call.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Remote map delegate of the maps service (IGoogleMapDelegate), with the calls GoogleMapDelegateProxy sends.
 */
public interface GoogleMapDelegate extends IInterface {
    ProjectionDelegate requestDelegate(MarkerOptions markerOptions) throws RemoteException;

    void applyCameraUpdate(IObjectWrapper iObjectWrapper) throws RemoteException;

    /**
     * Takes the same wrapped update as applyCameraUpdate, plus a CancelableCallback handed to the
     * remote side.
     */
    void applyCameraUpdateWithCallback(IObjectWrapper iObjectWrapper, CancelableCallback cancelableCallback) throws RemoteException;

    void setMapEventListener(MapEventListener iRemoteCallback2) throws RemoteException;

    void setMapTouchListener(MapTouchListener mapTouchListener) throws RemoteException;

    void applyCameraUpdateInstant(IObjectWrapper iObjectWrapper) throws RemoteException;

    void clear() throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    IToggleService getUiSettings() throws RemoteException;

    void setOnMapLoadedCallback(AbstractMapTask callback) throws RemoteException;
}
