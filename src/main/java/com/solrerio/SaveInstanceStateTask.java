/*
 * Queued task that, when executed, forwards an activity's save-instance-state call to the
 * measurement service: the activity goes wrapped by ObjectWrapper, together with outState and the
 * elapsedTimestamp field inherited from the stub.
 */
package com.solrerio;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class SaveInstanceStateTask extends MeasurementEventManager.OnEventListenerStub {

    public final Activity activity;

    public final BundleReceiver outState;

    public final MeasurementEventManager.Controller serviceHolder;

    public SaveInstanceStateTask(MeasurementEventManager.Controller serviceHolder, Activity activity, BundleReceiver outState) {
        // Qualified superclass call: the inherited inner stub gets the holder's manager as its
        // enclosing instance.
        serviceHolder.manager.super();
        this.serviceHolder = serviceHolder;
        this.activity = activity;
        this.outState = outState;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementEventManager.getService(this.serviceHolder.manager).onActivitySaveInstanceState(ObjectWrapper.wrap(this.activity), this.outState, elapsedTimestamp);
    }
}
