package com.solrerio;

import android.app.Activity;
import android.os.RemoteException;

public final class SaveInstanceStateTask extends MeasurementEventManager.OnEventListenerStub {

    public final Activity activity;

    public final BundleReceiver outState;

    public final MeasurementEventManager.ServiceHolder serviceHolder;

    public SaveInstanceStateTask(MeasurementEventManager.ServiceHolder serviceHolder, Activity activity, BundleReceiver outState) {
        // The stub is an inner class of MeasurementEventManager, so the holder's enclosing manager
        // serves as its outer instance.
        serviceHolder.this$0.super();
        this.serviceHolder = serviceHolder;
        this.activity = activity;
        this.outState = outState;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementEventManager.getService(this.serviceHolder.this$0).onActivitySaveInstanceState(kp0.a(this.activity), this.outState, callback);
    }
}
