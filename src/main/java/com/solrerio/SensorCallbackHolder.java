package com.solrerio;

/**
 * Binder stub of a device orientation listener registered with the location service.
 */
public abstract class SensorCallbackHolder extends BaseBinderStub {
    public SensorCallbackHolder() {
        super("com.google.android.gms.location.IDeviceOrientationListener");
    }
}
