package com.solrerio;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityListener implements ListenerHolder.Notifier {
    /**
     * Holds the availability value that is delivered to each registered listener.
     */
    public final LocationAvailability locationAvailability;

    public LocationAvailabilityListener(LocationListenerTransport transport, LocationAvailability locationAvailability) {
        this.locationAvailability = locationAvailability;
    }

    @Override
    public final void notifyListener(Object listener) {
        ((LocationCallbackListener) listener).onLocationAvailability(this.locationAvailability);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
