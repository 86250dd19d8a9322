/*
 * Holds shared state for service connection records: the application context, a handler on the
 * main looper, a ConnectionService wrapping Play services' ConnectionTracker, a bind timeout fixed
 * at 5000 ms, and a lock object. The static getters expose each of these fields to code that
 * receives the manager as an argument. ConnectionService forwards binds and unbinds to the
 * tracker.
 */
package com.solrerio;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;

import com.google.android.gms.common.stats.ConnectionTracker;

/**
 * Owner of the service connection records: the application context, the main-thread handler that
 * times out binds, the lock the records take, and Play services' ConnectionTracker that binds.
 */
public final class ConnectionManager {
    public final Context context;
    public final Handler handler;
    public final ConnectionService connectionService;
    public final long bindTimeout;
    /**
     * One shared monitor for callers to synchronize on, reached through getLock.
     */
    public final Object lock = new Object();

    public ConnectionManager(Context context) {
        // Keeps the application context rather than the one passed in, so the manager does not
        // hold an activity alive.
        this.context = context.getApplicationContext();
        // Built on the given context's main looper, so work posted here runs on the main thread.
        this.handler = new Handler(context.getMainLooper());
        this.connectionService = new ConnectionService(ConnectionTracker.getInstance());
        this.bindTimeout = 5000;
    }

    public static ConnectionService getConnectionService(ConnectionManager connectionManager) {
        return connectionManager.connectionService;
    }

    public static Context getContext(ConnectionManager connectionManager) {
        return connectionManager.context;
    }

    public static Handler getHandler(ConnectionManager connectionManager) {
        return connectionManager.handler;
    }

    public static long getBindTimeout(ConnectionManager connectionManager) {
        return connectionManager.bindTimeout;
    }

    public static Object getLock(ConnectionManager connectionManager) {
        return connectionManager.lock;
    }

    /**
     * Binds and unbinds through Play services' ConnectionTracker.
     */
    public static final class ConnectionService {
        public final ConnectionTracker tracker;

        public ConnectionService(ConnectionTracker tracker) {
            this.tracker = tracker;
        }

        public boolean bindService(Context context, String tag, Intent intent, ServiceConnection serviceConnection, int flags) {
            // Passes all five arguments to the tracker's zza unchanged and returns its Boolean
            // result.
            return this.tracker.zza(context, tag, intent, serviceConnection, flags);
        }

        public void unbindService(Context context, ServiceConnection serviceConnection) {
            this.tracker.unbindService(context, serviceConnection);
        }
    }
}
