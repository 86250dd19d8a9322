/*
 * Task that tells the manager's measurement service an Activity was destroyed. When execute runs,
 * it passes the wrapped Activity and the task's elapsed timestamp.
 */
package com.solrerio;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityDestroyedTask extends MeasurementEventManager.OnEventListenerStub {
    public final Activity activity;
    public final MeasurementEventManager.Controller connection;

    public ActivityDestroyedTask(MeasurementEventManager.Controller connectionListener, Activity activity) {
        // This is a qualified super call: the stub is an inner class, so the controller's manager
        // becomes its enclosing instance.
        connectionListener.manager.super();
        this.connection = connectionListener;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementEventManager.getService(this.connection.manager).onActivityDestroyed(ObjectWrapper.wrap(this.activity), this.elapsedTimestamp);
    }
}
