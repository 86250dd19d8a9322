/*
 * Deferred call that reports an activity's creation and its saved-state bundle to the manager's
 * service when executed; the activity is wrapped in an ObjectWrapper so it can pass through the
 * remote interface.
 */
package com.solrerio;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityCreatedCallback extends MeasurementEventManager.OnEventListenerStub {
    public final MeasurementEventManager.Controller owner;
    public final Activity activity;
    public final Bundle bundle;

    public ActivityCreatedCallback(MeasurementEventManager.Controller owner, Activity activity, Bundle bundle) {
        // The listener stub is an inner class of the manager, so its constructor needs the owner's
        // manager as the enclosing instance.
        owner.manager.super();
        this.owner = owner;
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public final void execute() throws RemoteException {
        // The timestamp is the inherited stub field, so it is sent as stored on the stub rather
        // than read at execution time.
        MeasurementEventManager.getService(owner.manager).onActivityCreated(ObjectWrapper.wrap(this.activity), this.bundle, timestamp);
    }
}
