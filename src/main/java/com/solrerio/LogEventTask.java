/*
 * A queued task that, when run, sends one event (origin, name, params, two flags and a timestamp)
 * to the service that MeasurementEventManager supplies. All fields are fixed at construction.
 */
package com.solrerio;

import android.os.Bundle;
import android.os.RemoteException;

public final class LogEventTask extends MeasurementEventManager.OnEventListenerStub {
    public final boolean checkParams;
    public final String name;
    public final Bundle params;
    public final boolean persist;
    public final MeasurementEventManager measurementEventManager;
    public final Long timestamp;
    public final String origin;

    public LogEventTask(MeasurementEventManager measurementEventManager, Long timestamp, String origin, String name, Bundle params, boolean checkParams, boolean persist) {
        // OnEventListenerStub is an inner class of MeasurementEventManager, so its constructor
        // must be bound to that instance through a qualified super call, and this must come first.
        measurementEventManager.super();
        this.measurementEventManager = measurementEventManager;
        this.timestamp = timestamp;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.checkParams = checkParams;
        this.persist = persist;
    }

    @Override
    public final void execute() throws RemoteException {
        Long eventTimestamp = this.timestamp;
        // If no timestamp was given, the inherited timestamp is used instead.
        MeasurementEventManager.getService(this.measurementEventManager).logEvent(this.origin, this.name, this.params, this.checkParams, this.persist, eventTimestamp == null ? super.timestamp : eventTimestamp.longValue());
    }
}
