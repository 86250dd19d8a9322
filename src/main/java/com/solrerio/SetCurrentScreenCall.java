/*
 * A queued call that, when executed, gets the service from its owning measurement manager and
 * passes it an activity, a screen name and a screen class override to record a current-screen
 * change. All values are captured at construction and used unchanged in execute.
 */
package com.solrerio;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class SetCurrentScreenCall extends MeasurementEventManager.OnEventListenerStub {

    public final Activity activity;
    public final String screenName;
    public final String screenClassOverride;
    public final MeasurementEventManager manager;

    public SetCurrentScreenCall(MeasurementEventManager measurementEventManager, Activity activity, String screenName, String screenClassOverride) {
        // The qualified super call binds this inner stub to the given manager instance, which the
        // stub class needs as its enclosing object.
        measurementEventManager.super();
        this.manager = measurementEventManager;
        this.activity = activity;
        this.screenName = screenName;
        this.screenClassOverride = screenClassOverride;
    }

    @Override
    public final void execute() throws RemoteException {
        // The activity is wrapped with ObjectWrapper before it is passed to the service; timestamp
        // is inherited from the stub.
        MeasurementEventManager.getService(this.manager).setCurrentScreen(ObjectWrapper.wrap(this.activity), this.screenName, this.screenClassOverride, this.timestamp);
    }
}
