/*
 * Wraps a client callback so instances can serve as keys in hash-based collections, matched by the
 * callback's binder.
 */
package com.solrerio;

import android.os.IBinder;

/**
 * Holds a client callback and compares instances by the callback's binder.
 */
public class ClientInfo {

    public final ClientCallback service;

    public ClientInfo(ClientCallback service) {
        this.service = service;
        new SessionCallback() {};
    }

    public IBinder getBinder() {
        return service.asBinder();
    }

    @Override
    public boolean equals(Object obj) {
        // Also rejects null, since instanceof is false for null.
        if (!(obj instanceof ClientInfo)) {
            return false;
        }
        return ((ClientInfo)obj).getBinder().equals(service.asBinder());
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which also compares binders.
        return getBinder().hashCode();
    }

}
