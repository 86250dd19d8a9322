/*
 * Remote task that asks the measurement service for the maximum user properties of one app id,
 * passing along the callback that will receive the answer. If the task fails, onFailure hands the
 * callback null. The callback must therefore treat a null bundle as the failure case.
 */
package com.solrerio;

import android.os.RemoteException;

public final class GetMaxUserPropertiesTask extends MeasurementEventManager.OnEventListenerStub {
    public final String appId;
    public final BundleReceiver callback;
    public final MeasurementEventManager service;

    public GetMaxUserPropertiesTask(MeasurementEventManager measurementEventManager, String str, BundleReceiver userPropertiesCallback) {
        measurementEventManager.super();
        this.service = measurementEventManager;
        this.appId = str;
        this.callback = userPropertiesCallback;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementEventManager.getService(this.service).getMaxUserProperties(this.appId, this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.receive(null);
    }
}
