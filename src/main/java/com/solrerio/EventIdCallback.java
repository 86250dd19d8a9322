/*
 * Listener stub that asks the measurement service to generate an event id and passes the outcome
 * to a BundleReceiver. On execute, the receiver itself goes to the service call. On failure, the
 * receiver is handed null.
 */
package com.solrerio;

import android.os.RemoteException;

public final class EventIdCallback extends MeasurementEventManager.OnEventListenerStub {
    public final BundleReceiver completionSource;
    public final MeasurementEventManager manager;

    public EventIdCallback(MeasurementEventManager manager, BundleReceiver completionSource) {
        // The stub is an inner class of MeasurementEventManager, so it must be constructed against
        // the enclosing manager instance.
        manager.super();
        this.manager = manager;
        this.completionSource = completionSource;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementEventManager.getService(this.manager).generateEventId(this.completionSource);
    }

    @Override
    public final void onFailure() {
        this.completionSource.receive(null);
    }
}
