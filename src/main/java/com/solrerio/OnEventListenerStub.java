/*
 * Registers a MeasurementEventHandler with its owning MeasurementEventManager when execute runs.
 * It scans the owner's list of pairs, each made of a handler and its wrapper. If the handler is
 * not already there, it wraps it, stores the pair and registers the wrapper with the owner's
 * service.
 */
package com.solrerio;

import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

public final class OnEventListenerStub extends MeasurementEventManager.OnEventListenerStub {
    public final MeasurementEventHandler listener;
    public final MeasurementEventManager owner;

    public OnEventListenerStub(MeasurementEventManager measurementEventManager, MeasurementEventHandler listener) {
        measurementEventManager.super();
        this.owner = measurementEventManager;
        this.listener = listener;
    }

    @Override
    public final void execute() throws RemoteException {
        int i = 0;
        while (true) {
            // Duplicates are detected with equals on each pair's first element. A match logs a
            // warning and returns, so this path never adds a second wrapper for an equal handler.
            if (i >= MeasurementEventManager.getListeners(this.owner).size()) {
                MeasurementEventManager.MeasurementEventListener measurementEventListener = new MeasurementEventManager.MeasurementEventListener(this.listener);
                // The pair is stored before the service call, so if registration throws
                // RemoteException the list already contains the handler.
                MeasurementEventManager.getListeners(this.owner).add(new Pair(this.listener, measurementEventListener));
                MeasurementEventManager.getService(this.owner).registerOnMeasurementEventListener(measurementEventListener);
                return;
            } else if (this.listener.equals(((Pair) MeasurementEventManager.getListeners(this.owner).get(i)).first)) {
                Log.w(MeasurementEventManager.getTag(this.owner), "OnEventListener already registered.");
                return;
            } else {
                i++;
            }
        }
    }
}
