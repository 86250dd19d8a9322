/*
 * Binder interface for a location service. It covers mock mode, the last location for a request
 * id, update requests delivered to a remote callback, and separate callback and listener setters.
 * Every method can throw RemoteException.
 */
package com.solrerio;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

public interface LocationServiceInterface extends IInterface {

    void setMockMode(boolean isMockMode) throws RemoteException;

    Location getLastLocation(String requestId) throws RemoteException;

    void requestLocationUpdates(LocationRequest locationRequest, RemoteCallbackInterface locationClient, String requestId) throws RemoteException;

    void setLocationCallback(LocationRequestOperation locationCallback) throws RemoteException;

    void setLocationListener(LocationUpdateRequest locationListener) throws RemoteException;
}
