/*
 * Event-listener task that asks the measurement service for the current screen class and hands the
 * answer to a BundleReceiver. On failure, null is passed to the receiver instead.
 */
package com.solrerio;

import android.os.RemoteException;

public final class CurrentScreenCallback extends MeasurementEventManager.OnEventListenerStub {
    public final BundleReceiver receiver;
    public final MeasurementEventManager eventManager;

    public CurrentScreenCallback(MeasurementEventManager eventManager, BundleReceiver receiver) {
        // OnEventListenerStub is an inner class of MeasurementEventManager, so its constructor
        // needs the enclosing instance.
        eventManager.super();
        this.eventManager = eventManager;
        this.receiver = receiver;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementEventManager.getService(this.eventManager).getCurrentScreenClass(this.receiver);
    }

    @Override
    public final void onFailure() {
        // The receiver is still called, with null, so it can tell a failed lookup from a pending
        // one.
        this.receiver.receive(null);
    }
}
