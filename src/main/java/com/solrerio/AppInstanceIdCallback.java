package com.solrerio;

import android.os.RemoteException;

/**
 * Tied to its owner through owner.super(), so it cannot exist without a bk1 instance.
 */
public final class AppInstanceIdCallback extends bk1.a {
    public final pg1 callback;
    public final bk1 owner;

    public AppInstanceIdCallback(bk1 owner, pg1 callback) {
        owner.super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void a() throws RemoteException {
        // Asks the owner's service for the cached app instance ID and hands it the stored
        // callback.
        bk1.c(this.owner).getCachedAppInstanceId(this.callback);
    }

    @Override
    public final void b() {
        // Gives null to the callback.
        this.callback.d(null);
    }
}
