package com.solrerio;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote street view panorama view delegate of the maps service (IStreetViewPanoramaViewDelegate): the view's
 * lifecycle calls, its view, and the ready callback.
 */
public interface StreetViewPanoramaViewDelegate extends IInterface {
    void onCreate(Bundle state) throws RemoteException;

    IObjectWrapper getView() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveInstanceState(Bundle state) throws RemoteException;

    void setStreetViewPanoramaCallback(StreetViewPanoramaCallback callback) throws RemoteException;

    void onStart() throws RemoteException;
}
