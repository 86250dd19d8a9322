/*
 * A task that asks the measurement service for a package's user properties under an app id and
 * delivers them to a BundleReceiver. execute sends the request through the service that the
 * enclosing MeasurementEventManager supplies, and passes the callback along so the service answers
 * it directly. onFailure delivers null to the same callback instead, so receivers must handle a
 * null result.
 */
package com.solrerio;

import android.os.RemoteException;

public final class GetUserPropertiesTask extends MeasurementEventManager.OnEventListenerStub {
    public final String appId;
    public final BundleReceiver callback;
    public final boolean includeInternal;
    public final MeasurementEventManager measurementEventManager;
    public final String packageName;

    public GetUserPropertiesTask(MeasurementEventManager manager, String packageName, String appId, boolean includeInternal, BundleReceiver callback) {
        // Qualified superclass call, needed because MeasurementEventManager.a is an inner class and needs an enclosing
        // MeasurementEventManager instance.
        manager.super();
        this.measurementEventManager = manager;
        this.packageName = packageName;
        this.appId = appId;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        // A RemoteException from the service call propagates to the caller of execute.
        MeasurementEventManager.getService(this.measurementEventManager).getUserProperties(this.packageName, this.appId, this.includeInternal, this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.receive(null);
    }
}
