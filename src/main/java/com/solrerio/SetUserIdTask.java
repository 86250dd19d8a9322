/*
 * Queued task that, when executed, passes userId and the inherited timestamp to the service
 * returned by MeasurementEventManager.getService.
 */
package com.solrerio;

import android.os.RemoteException;

public final class SetUserIdTask extends MeasurementEventManager.OnEventListenerStub {

    public final String userId;

    public final MeasurementEventManager manager;

    public SetUserIdTask(MeasurementEventManager manager, String userId) {
        // Binds the inner stub superclass to manager as its enclosing instance.
        manager.super();
        this.manager = manager;
        this.userId = userId;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementEventManager.getService(this.manager).setUserId(this.userId, timestamp);
    }
}
