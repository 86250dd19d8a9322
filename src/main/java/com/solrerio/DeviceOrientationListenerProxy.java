/*
 * Wraps the given IBinder together with a fixed interface descriptor string, passed to
 * BaseInterfaceProxy.
 */
package com.solrerio;

import android.os.IBinder;

public final class DeviceOrientationListenerProxy extends BaseInterfaceProxy implements RemoteInterface {
    public DeviceOrientationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
