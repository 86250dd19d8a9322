package com.solrerio;

import android.app.Activity;
import android.os.RemoteException;

/**
 * Reports an activity's destruction to the measurement client, tagging it with this task's elapsed
 * timestamp.
 */
public final class ActivityDestroyedTask extends MeasurementEventManager.OnEventListenerStub {
    public final Activity activity;
    public final MeasurementEventManager.ConnectionListener connection;

    public ActivityDestroyedTask(MeasurementEventManager.ConnectionListener connectionListener, Activity activity) {
        connectionListener.manager.super();
        this.connection = connectionListener;
        this.activity = activity;
    }

    @Override
    public final void run() throws RemoteException {
        MeasurementEventManager.getClient(this.connection.manager).onActivityDestroyed(ObjectWrapper.wrap(this.activity), this.elapsedTimestamp);
    }
}
