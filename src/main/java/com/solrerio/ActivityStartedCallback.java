/*
 * Reports an activity start: when executed, it wraps the activity in an ObjectWrapper and passes
 * it, with a timestamp, to the service taken from the holder's manager.
 */
package com.solrerio;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityStartedCallback extends MeasurementEventManager.OnEventListenerStub {
    public final Activity activity;
    public final MeasurementEventManager.Controller holder;

    public ActivityStartedCallback(MeasurementEventManager.Controller holder, Activity activity) {
        // Qualified superclass call: the listener stub is an inner class of the manager, so the
        // holder's manager becomes its enclosing instance.
        holder.manager.super();
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementEventManager.getService(this.holder.manager).onActivityStarted(ObjectWrapper.wrap(this.activity), timestamp);
    }
}
