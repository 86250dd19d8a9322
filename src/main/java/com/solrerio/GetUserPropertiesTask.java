package com.solrerio;

import android.os.RemoteException;

public final class GetUserPropertiesTask extends bk1.a {
    public final String appId;
    public final pg1 callback;
    public final boolean includeInternal;
    public final bk1 measurementEventManager;
    public final String packageName;

    public GetUserPropertiesTask(bk1 manager, String packageName, String appId, boolean includeInternal, pg1 callback) {
        // Qualified superclass call, needed because bk1.a is an inner class and needs an enclosing
        // bk1 instance.
        manager.super();
        this.measurementEventManager = manager;
        this.packageName = packageName;
        this.appId = appId;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    public final void a() throws RemoteException {
        bk1.c(this.measurementEventManager).getUserProperties(this.packageName, this.appId, this.includeInternal, this.callback);
    }

    @Override
    public final void b() {
        // Completes the callback with null instead of user properties.
        this.callback.d(null);
    }
}
