/*
 * Deferred call that, when executed, sets measurement enabled on the owner's service using the
 * stored flag and the timestamp field the stub provides.
 */
package com.solrerio;

import android.os.RemoteException;

public final class SetMeasurementEnabledCall extends MeasurementEventManager.OnEventListenerStub {
    public final boolean enabled;
    public final MeasurementEventManager owner;

    public SetMeasurementEnabledCall(MeasurementEventManager measurementEventManager, boolean enabled) {
        // The qualified super call supplies the enclosing MeasurementEventManager that the inner
        // stub class needs.
        measurementEventManager.super();
        this.owner = measurementEventManager;
        this.enabled = enabled;
    }

    @Override // com.solrerio.MeasurementEventManager.OnEventListenerStub
    public final void execute() throws RemoteException {
        MeasurementEventManager.getService(this.owner).setMeasurementEnabled(this.enabled, this.timestamp);
    }
}
