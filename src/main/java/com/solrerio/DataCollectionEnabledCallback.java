/*
 * Queued task that, when executed, forwards one captured boolean to the data-collection setting of
 * the service held by a MeasurementEventManager.
 */
package com.solrerio;

import android.os.RemoteException;

public final class DataCollectionEnabledCallback extends MeasurementEventManager.OnEventListenerStub {
    public final boolean enabled;
    public final MeasurementEventManager service;

    public DataCollectionEnabledCallback(MeasurementEventManager measurementEventManager, boolean z) {
        // Qualified super call that binds the inner stub to the same manager instance stored in
        // service.
        measurementEventManager.super();
        this.service = measurementEventManager;
        this.enabled = z;
    }

    @Override
    public final void execute() throws RemoteException {
        boolean z = this.enabled;
        // The flag is fixed at construction, so running the same callback again repeats the same
        // value.
        MeasurementEventManager.getService(this.service).setDataCollectionEnabled(z);
    }
}
