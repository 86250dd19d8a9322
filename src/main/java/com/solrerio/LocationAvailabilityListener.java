/*
 * Delivers one stored LocationAvailability value to a LocationCallback when a Google Play services
 * ListenerHolder notifies its listener. The listener passed in is cast to LocationCallback, so any
 * other type throws ClassCastException. A failed notification does nothing.
 */
package com.solrerio;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;

public final class LocationAvailabilityListener implements ListenerHolder.Notifier {
    public final LocationAvailability locationAvailability;

    public LocationAvailabilityListener(LocationListenerTransport transport, LocationAvailability locationAvailability) {
        this.locationAvailability = locationAvailability;
    }

    @Override
    public final void notifyListener(Object listener) {
        ((LocationCallback) listener).onLocationAvailability(this.locationAvailability);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
