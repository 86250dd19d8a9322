/*
 * Forwards an activity-paused event to the measurement service: when execute runs, the listener
 * wraps the activity in an ObjectWrapper and sends it with the inherited timestamp.
 */
package com.solrerio;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityPausedCallback extends MeasurementEventManager.OnEventListenerStub {
    public final Activity activity;
    public final MeasurementEventManager.Controller callback;

    public ActivityPausedCallback(MeasurementEventManager.Controller callback, Activity activity) {
        // The superclass is an inner class of MeasurementEventManager, so it is built against the
        // controller's manager instance.
        callback.manager.super();
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementEventManager.getService(this.callback.manager).onActivityPaused(ObjectWrapper.wrap(this.activity), this.timestamp);
    }
}
