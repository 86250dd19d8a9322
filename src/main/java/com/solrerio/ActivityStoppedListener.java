package com.solrerio;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityStoppedListener extends MeasurementEventManager.OnEventListenerStub {
    public final Activity activity;
    public final MeasurementEventManager.Controller owner;

    public ActivityStoppedListener(MeasurementEventManager.Controller controller, Activity activity) {
        // The qualified super call binds the stub's enclosing instance to the controller's own
        // outer instance.
        controller.this$0.super();
        this.owner = controller;
        this.activity = activity;
    }

    @Override
    public final void onActivityStopped() throws RemoteException {
        // Forwards to the manager's listener with the activity wrapped and the inherited
        // timestamp.
        MeasurementEventManager.getListener(this.owner.this$0).onActivityStopped(ObjectWrapper.wrap(this.activity), this.timestamp);
    }
}
