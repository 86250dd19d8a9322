/*
 * Keeps local registrations for location updates and geofences, each in a map keyed by
 * ListenerKey, and sends the matching add and remove requests to the remote location service. The
 * add methods and the single-key remove methods first connect the client. The add methods then
 * reuse or create a callback holder for the key and pass its binder to the service. Each map is
 * guarded by locking the map itself. removeAllListeners takes those locks one after another,
 * sending removals for each map before clearing it. Nothing in this class adds to sensorCallbacks;
 * only removeAllListeners reads it.
 */
package com.solrerio;

import android.content.Context;
import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Map;

public final class LocationClientManager {
    public final LocationServiceClient<LocationServiceInterface> clientProvider;
    public final Context context;
    /**
     * Read by disableMockModeIfNeeded to decide whether a request to turn mock mode off is needed.
     */
    public boolean mockEnabled = false;
    public final Map<ListenerHolder.ListenerKey<RequestDescriptor>, LocationCallbackHolder> locationCallbacks;
    public final Map<ListenerHolder.ListenerKey<Object>, SensorCallbackHolder> sensorCallbacks;
    public final Map<ListenerHolder.ListenerKey<LocationCallback>, GeofenceCallbackHolder> geofenceCallbacks;

    public LocationClientManager(Context context, LocationServiceClient<LocationServiceInterface> locationServiceClient) {
        this.locationCallbacks = new HashMap();
        this.sensorCallbacks = new HashMap();
        this.geofenceCallbacks = new HashMap();
        this.context = context;
        this.clientProvider = locationServiceClient;
    }

    /**
     * Looks up the holder for the registration's key and creates one if it is absent. The put runs
     * in both cases, so the key maps to one holder and repeated requests with the same key reuse
     * it.
     */
    public final LocationCallbackHolder getLocationCallbackHolder(ListenerHolder<RequestDescriptor> listenerRegistration) {
        LocationCallbackHolder locationCallbackHolder;
        synchronized (this.locationCallbacks) {
            locationCallbackHolder = this.locationCallbacks.get(listenerRegistration.getListenerKey());
            if (locationCallbackHolder == null) {
                locationCallbackHolder = new LocationCallbackHolder(listenerRegistration);
            }
            this.locationCallbacks.put(listenerRegistration.getListenerKey(), locationCallbackHolder);
        }
        return locationCallbackHolder;
    }

    public final GeofenceCallbackHolder getGeofenceCallbackHolder(ListenerHolder<LocationCallback> listenerRegistration) {
        GeofenceCallbackHolder geofenceCallbackHolder;
        synchronized (this.geofenceCallbacks) {
            geofenceCallbackHolder = this.geofenceCallbacks.get(listenerRegistration.getListenerKey());
            if (geofenceCallbackHolder == null) {
                geofenceCallbackHolder = new GeofenceCallbackHolder(listenerRegistration);
            }
            this.geofenceCallbacks.put(listenerRegistration.getListenerKey(), geofenceCallbackHolder);
        }
        return geofenceCallbackHolder;
    }

    public final void addGeofences(GeofenceRequest geofenceRequest, ListenerHolder<LocationCallback> listenerRegistration, FusedLocationProviderCallback resultCallback) throws RemoteException {
        this.clientProvider.connect();
        // The holder is stored before the service call, so if that call throws, the holder stays
        // in geofenceCallbacks.
        IInterface callbackHolder = getGeofenceCallbackHolder(listenerRegistration);
        LocationServiceInterface service = this.clientProvider.getService();
        IBinder callbackBinder = callbackHolder.asBinder();
        // A null resultCallback is passed on as a null binder.
        IBinder resultBinder = resultCallback != null ? ((IInterface) resultCallback).asBinder() : null;
        // The holder's binder goes in the fifth constructor slot here. requestLocationUpdates
        // builds the same operation type with the binder in the third slot.
        service.setLocationCallback(new LocationRequestOperation(1, geofenceRequest, null, null, callbackBinder, resultBinder));
    }

    public final void disableMockModeIfNeeded() throws RemoteException {
        // The service is contacted only if mock mode was turned on through this object.
        if (this.mockEnabled) {
            setMockMode(false);
        }
    }

    public final Location getLastLocation() throws RemoteException {
        this.clientProvider.connect();
        return this.clientProvider.getService().getLastLocation(this.context.getPackageName());
    }

    public final void removeAllListeners() throws RemoteException {
        synchronized (this.locationCallbacks) {
            for (LocationCallbackHolder locationCallbackHolder : this.locationCallbacks.values()) {
                if (locationCallbackHolder != null) {
                    // Each holder gets its own remove request with no result callback. A
                    // RemoteException partway through stops the loop before clear, leaving the
                    // remaining entries in the map.
                    this.clientProvider.getService().setLocationCallback(LocationRequestOperation.createLocationRemoveRequest(locationCallbackHolder, null));
                }
            }
            this.locationCallbacks.clear();
        }
        synchronized (this.geofenceCallbacks) {
            for (GeofenceCallbackHolder geofenceCallbackHolder : this.geofenceCallbacks.values()) {
                if (geofenceCallbackHolder != null) {
                    this.clientProvider.getService().setLocationCallback(LocationRequestOperation.createGeofenceRemoveRequest(geofenceCallbackHolder, null));
                }
            }
            this.geofenceCallbacks.clear();
        }
        synchronized (this.sensorCallbacks) {
            for (SensorCallbackHolder sensorCallbackHolder : this.sensorCallbacks.values()) {
                if (sensorCallbackHolder != null) {
                    // Sensor entries are removed with a LocationUpdateRequest that carries 2 as
                    // its first argument and the holder's binder.
                    this.clientProvider.getService().setLocationListener(new LocationUpdateRequest(2, null, sensorCallbackHolder.asBinder(), null));
                }
            }
            this.sensorCallbacks.clear();
        }
    }

    public final void removeGeofences(ListenerHolder.ListenerKey<LocationCallback> listenerKey, FusedLocationProviderCallback resultCallback) throws RemoteException {
        this.clientProvider.connect();
        // Throws on a null key, but only after the connect above has already run.
        Preconditions.checkNotNull(listenerKey, "Invalid null listener key");
        synchronized (this.geofenceCallbacks) {
            // An unknown key removes nothing and sends no request, so resultCallback is not
            // invoked in that case.
            GeofenceCallbackHolder remove = this.geofenceCallbacks.remove(listenerKey);
            if (remove != null) {
                // The holder is unregistered locally before the service is told. Both steps happen
                // while the map lock is held.
                remove.unregister();
                this.clientProvider.getService().setLocationCallback(LocationRequestOperation.createGeofenceRemoveRequest(remove, resultCallback));
            }
        }
    }

    public final void removeLocationUpdates(ListenerHolder.ListenerKey<RequestDescriptor> listenerKey, FusedLocationProviderCallback resultCallback) throws RemoteException {
        this.clientProvider.connect();
        Preconditions.checkNotNull(listenerKey, "Invalid null listener key");
        synchronized (this.locationCallbacks) {
            LocationCallbackHolder remove = this.locationCallbacks.remove(listenerKey);
            if (remove != null) {
                remove.release();
                this.clientProvider.getService().setLocationCallback(LocationRequestOperation.createLocationRemoveRequest(remove, resultCallback));
            }
        }
    }

    public final void requestLocationUpdates(LocationRequest locationRequest, ListenerHolder<RequestDescriptor> listenerRegistration, FusedLocationProviderCallback resultCallback) throws RemoteException {
        this.clientProvider.connect();
        IInterface callbackHolder = getLocationCallbackHolder(listenerRegistration);
        LocationServiceInterface service = this.clientProvider.getService();
        // The LocationRequest is converted into the same GeofenceRequest type that addGeofences
        // sends.
        GeofenceRequest internalRequest = GeofenceRequest.fromLocationRequest(locationRequest);
        IBinder callbackBinder = callbackHolder.asBinder();
        IBinder resultBinder = resultCallback != null ? ((IInterface) resultCallback).asBinder() : null;
        service.setLocationCallback(new LocationRequestOperation(1, internalRequest, callbackBinder, null, null, resultBinder));
    }

    public final void setMockMode(boolean z) throws RemoteException {
        this.clientProvider.connect();
        this.clientProvider.getService().setMockMode(z);
        // Assigned only after the service call returns normally, so a thrown RemoteException
        // leaves the flag unchanged.
        this.mockEnabled = z;
    }
}
