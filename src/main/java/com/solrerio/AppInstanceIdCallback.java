/*
 * Forwards a request for the cached app instance id to the owner's service. execute passes the
 * callback to getCachedAppInstanceId on the service that MeasurementEventManager.getService(owner)
 * returns. onFailure answers the callback directly with null.
 */
package com.solrerio;

import android.os.RemoteException;

/**
 * Tied to its owner through owner.super(), so it cannot exist without a MeasurementEventManager instance.
 */
public final class AppInstanceIdCallback extends MeasurementEventManager.OnEventListenerStub {
    public final BundleReceiver callback;
    public final MeasurementEventManager owner;

    public AppInstanceIdCallback(MeasurementEventManager owner, BundleReceiver callback) {
        owner.super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementEventManager.getService(this.owner).getCachedAppInstanceId(this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.receive(null);
    }
}
