/*
 * Reports an activity stop to the measurement service, sending the wrapped activity with the
 * inherited timestamp.
 */
package com.solrerio;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityStoppedListener extends MeasurementEventManager.OnEventListenerStub {
    public final Activity activity;
    public final MeasurementEventManager.Controller owner;

    public ActivityStoppedListener(MeasurementEventManager.Controller controller, Activity activity) {
        // The stub is an inner class of MeasurementEventManager, so it needs the controller's
        // manager as its enclosing instance.
        controller.manager.super();
        this.owner = controller;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementEventManager.getService(this.owner.manager).onActivityStopped(ObjectWrapper.wrap(this.activity), this.timestamp);
    }
}
