/*
 * A Runnable that finishes a binder connection while holding the connection's lock. A null binder
 * or a RemoteException reports failure with code 0. Otherwise it wraps the binder in a
 * BinderMessenger, sets state to 2 and calls onConnected.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.RemoteException;

public final class ServiceConnectionTask implements Runnable {
    public final IBinder binder;
    public final MessengerConnection owner;

    public ServiceConnectionTask(MessengerConnection owner, IBinder binder) {
        this.owner = owner;
        this.binder = binder;
    }

    @Override
    public final void run() {
        MessengerConnection connection = this.owner;
        IBinder service = this.binder;
        synchronized (connection) {
            if (service == null) {
                connection.fail(0, "Null service connection");
                return;
            }
            try {
                connection.messenger = new BinderMessenger(service);
                connection.state = 2;
                connection.onConnected();
            } catch (RemoteException e) {
                connection.fail(0, e.getMessage());
            }
        }
    }
}
