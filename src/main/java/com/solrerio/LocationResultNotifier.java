/*
 * Delivers one captured LocationResult to a listener through the Play services ListenerHolder
 * notification path.
 */
package com.solrerio;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier implements ListenerHolder.Notifier {
    public final LocationResult locationResult;

    /**
     * The holder argument is not kept; only the result is stored for later delivery.
     */
    public LocationResultNotifier(GeofenceCallbackHolder geofenceCallbackHolder, LocationResult locationResult) {
        this.locationResult = locationResult;
    }

    /**
     * The listener must be a LocationCallback; any other type fails with ClassCastException. The
     * same result object is passed on each call.
     */
    @Override
    public final void notifyListener(Object obj) {
        ((com.google.android.gms.location.LocationCallback) obj).onLocationResult(this.locationResult);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
