// Stands in for Play services' fused location provider, which is a host program (the Play services
// app) and is not here: the client that it makes hands each call on to the host's LocationManager
// and its GPS provider (last known location, location updates).
package com.solrerio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("MissingPermission")
public final class FusedLocationClients {
    private FusedLocationClients() {
    }

    public static FusedLocationProviderClient createFusedLocationClient(Context context) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return new FusedLocationProviderClient(context) {
            private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

            @Override
            public Task<Location> getLastLocation() {
                // Only the GPS provider's last known location is returned, so this can be null
                // while GPS has no fix, where the fused provider also draws on network and other
                // sources.
                return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
            }

            @Override
            public synchronized Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
                LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                listeners.put(callback, listener);
                // Only the request's interval and smallest displacement reach LocationManager, and
                // the stub ignores its priority and fastest interval, which the fused provider
                // honours.
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), request.getSmallestDisplacement(), listener, looper);
                return Tasks.forResult(null);
            }

            @Override
            public synchronized Task<Void> removeLocationUpdates(LocationCallback callback) {
                LocationListener listener = listeners.remove(callback);
                if (listener != null) {
                    manager.removeUpdates(listener);
                }
                return Tasks.forResult(null);
            }
        };
    }
}
