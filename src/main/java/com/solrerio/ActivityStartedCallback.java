package com.solrerio;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityStartedCallback extends MeasurementEventManager.OnEventListenerStub {
    public final Activity activity;
    public final MeasurementEventManager.ListenerHolder holder;

    public ActivityStartedCallback(MeasurementEventManager.ListenerHolder holder, Activity activity) {
        holder.outer.super();
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void onStarted() throws RemoteException {
        MeasurementEventManager.getService(this.holder.outer).onActivityStarted(ObjectWrapper.wrap(this.activity), timestamp);
    }
}
