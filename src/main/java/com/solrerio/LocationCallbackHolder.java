/*
 * Forwards each location update to the listener in a ListenerHolder by wrapping it in a
 * LocationChangedNotifier; release clears the holder.
 */
package com.solrerio;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class LocationCallbackHolder extends LocationCallback {
    public final ListenerHolder<RequestDescriptor> listenerHolder;

    public LocationCallbackHolder(ListenerHolder<RequestDescriptor> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Locking on this orders each notification against release, so notify and clear never
        // interleave on this object.
        synchronized (this) {
            this.listenerHolder.notifyListener(new LocationChangedNotifier(this, location));
        }
    }

    public final void release() {
        synchronized (this) {
            this.listenerHolder.clear();
        }
    }
}
