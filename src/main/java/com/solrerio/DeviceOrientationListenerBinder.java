package com.solrerio;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a binder into the device orientation listener interface: the local object when in-process, else a proxy.
 */
public final class DeviceOrientationListenerBinder {
    private DeviceOrientationListenerBinder() {
    }

    public static RemoteInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        if (local instanceof RemoteInterface) {
            return (RemoteInterface) local;
        }
        return new DeviceOrientationListenerProxy(binder);
    }
}
