/*
 * Wraps a binder as a remote proxy tagged with the Google Play services location listener
 * interface descriptor.
 */
package com.solrerio;

import android.os.IBinder;

public final class LocationListenerProxy extends RemoteInterfaceProxy implements RemoteInterface {
    public LocationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationListener");
    }
}
