/*
 * asInterface is the only entry point; Proxy holds the remote IStatusCallback and forwards
 * onResult and asBinder to it unchanged.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;

/**
 * Turns a binder back into a StatusCallback: the local one when it lives in this process, else a
 * proxy over Play services' IStatusCallback.
 */
public final class StatusCallbackStub {
    /**
     * queryLocalInterface finds an in-process object only by this exact interface name.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";

    private StatusCallbackStub() {
    }

    public static StatusCallback asInterface(IBinder iBinder) {
        // A null binder gives null, not a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
        // A local object that is not a StatusCallback falls through to the proxy path.
        if (local instanceof StatusCallback) {
            return (StatusCallback) local;
        }
        return new Proxy(IStatusCallback.Stub.asInterface(iBinder));
    }

    public static final class Proxy implements StatusCallback {
        public final IStatusCallback remote;

        public Proxy(IStatusCallback remote) {
            this.remote = remote;
        }

        @Override
        public void onResult(Status status) throws RemoteException {
            this.remote.onResult(status);
        }

        @Override
        public IBinder asBinder() {
            return this.remote.asBinder();
        }
    }
}
