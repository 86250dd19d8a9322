/*
 * Shares one Android service binding among many client ServiceConnections. bind moves to state 3
 * and asks the owner's connection service to bind. On success it posts a timeout message (what 1,
 * with the callback as object) on the owner's handler; on failure it returns to state 2. The
 * connect and disconnect callbacks cancel that timeout, record the binder and name, notify every
 * client and set the state, all under the owner's lock. unbind cancels the timeout, releases the
 * binding and returns to state 2.
 */
package com.solrerio;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;

public final class ServiceConnectionRecord implements ServiceConnection {
    // 1 = connected, 2 = disconnected, 3 = connecting
    public int state;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected.
     */
    public IBinder binder;
    public boolean bound;
    public ComponentName componentName;

    /**
     * A set, so a client added twice is stored and notified only once.
     */
    public final Set<ServiceConnection> connections;
    public final ConnectionSupervisor.ConnectionCallback callback;

    public final ConnectionManager owner;

    public ServiceConnectionRecord(ConnectionManager owner, ConnectionSupervisor.ConnectionCallback callback) {
        this.owner = owner;
        this.callback = callback;
        connections = new HashSet<ServiceConnection>();
        // A new record starts disconnected.
        state = 2;
    }

    public final void addConnection(ServiceConnection serviceConnection, String tag) {
        ConnectionManager.getConnectionService(owner);
        ConnectionManager.getContext(owner);
        callback.getServiceIntent(ConnectionManager.getContext(owner));
        connections.add(serviceConnection);
    }

    public final void bind(String tag) {
        Message message;
        state = 3;
        bound = ConnectionManager.getConnectionService(owner).bindService(ConnectionManager.getContext(owner), tag, callback.getServiceIntent(ConnectionManager.getContext(owner)), this, callback.getBindFlags());
        if (bound) {
            // Schedule a timeout in case the service never connects
            message = ConnectionManager.getHandler(owner).obtainMessage(1, callback);
            ConnectionManager.getHandler(owner).sendMessageDelayed(message, ConnectionManager.getBindTimeout(owner));
        } else {
            // unbindService is still called after a failed bind, and any IllegalArgumentException
            // Android throws for a connection it does not know is ignored.
            state = 2;
            try {
                ConnectionManager.getConnectionService(owner).unbindService(ConnectionManager.getContext(owner), this);
            } catch (IllegalArgumentException ignored) {

            }
        }
    }

    public final boolean hasConnection(ServiceConnection serviceConnection) {
        return connections.contains(serviceConnection);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder service) {
        synchronized (ConnectionManager.getLock(owner)) {
            // The timeout message is matched by the callback object, so only this record's pending
            // timeout is removed.
            ConnectionManager.getHandler(owner).removeMessages(1, callback);
            binder = service;
            this.componentName = componentName;
            for (ServiceConnection connection : connections) {
                connection.onServiceConnected(componentName, service);
            }
            // The state turns connected only after every client has been told, still under the
            // lock. A reader holding the same lock therefore sees 1 only once all clients are
            // notified.
            state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (ConnectionManager.getLock(owner)) {
            ConnectionManager.getHandler(owner).removeMessages(1, callback);
            binder = null;
            this.componentName = componentName;
            for (ServiceConnection connection : connections) {
                connection.onServiceDisconnected(componentName);
            }
            state = 2;
        }
    }

    public final int getState() {
        return this.state;
    }

    public final boolean isBound() {
        return this.bound;
    }

    public final IBinder getBinder() {
        return this.binder;
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }

    public final void removeConnection(ServiceConnection serviceConnection, String tag) {
        ConnectionManager.getConnectionService(owner);
        ConnectionManager.getContext(owner);
        connections.remove(serviceConnection);
    }

    public final void unbind(String tag) {
        ConnectionManager.getHandler(owner).removeMessages(1, callback);
        ConnectionManager.getConnectionService(owner).unbindService(ConnectionManager.getContext(owner), this);
        bound = false;
        state = 2;
    }

    public final boolean isConnectionsEmpty() {
        return connections.isEmpty();
    }
}
