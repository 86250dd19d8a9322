/*
 * Receives location events through the zzv binder callbacks and forwards each one to the
 * LocationCallback kept in a ListenerHolder. Every event is wrapped in a Notifier and passed to
 * notifyListener, so the callback runs wherever the holder delivers it.
 */
package com.solrerio;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzv;

/**
 * Binder stub that receives location results from the location service and hands them to the held LocationCallback.
 */
public final class GeofenceCallbackHolder extends zzv {
    public final ListenerHolder<LocationCallback> listenerHolder;

    public GeofenceCallbackHolder(ListenerHolder<LocationCallback> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // Results go through LocationResultNotifier, which is given this holder as well as the
        // result.
        this.listenerHolder.notifyListener(new LocationResultNotifier(this, locationResult));
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        this.listenerHolder.notifyListener(new ListenerHolder.Notifier<LocationCallback>() {
            @Override
            public void notifyListener(LocationCallback callback) {
                callback.onLocationAvailability(locationAvailability);
            }

            // A failed availability delivery is dropped, with no retry and no log.
            @Override
            public void onNotifyListenerFailed() {
            }
        });
    }

    public final synchronized void unregister() {
        this.listenerHolder.clear();
    }
}
