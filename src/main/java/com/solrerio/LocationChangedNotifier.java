/*
 * Delivers one location fix to a RequestDescriptor: notifyListener passes the stored Location to
 * onLocationChanged, and a failed notification is ignored.
 */
package com.solrerio;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class LocationChangedNotifier implements ListenerHolder.Notifier<RequestDescriptor> {
    public final Location location;

    public LocationChangedNotifier(LocationCallbackHolder locationCallbackHolder, Location location2) {
        this.location = location2;
    }

    @Override
    public final void onNotifyListenerFailed() {
    }

    @Override
    public final void notifyListener(RequestDescriptor requestDescriptor) {
        requestDescriptor.onLocationChanged(this.location);
    }
}
