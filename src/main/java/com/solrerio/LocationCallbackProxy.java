/*
 * Binder-backed proxy that reaches the remote location callback through the given IBinder, using
 * its interface descriptor.
 */
package com.solrerio;

import android.os.IBinder;

public final class LocationCallbackProxy extends BinderStub implements LocationCallbackListener {
    public LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");
    }
}
