/*
 * Adapts a ConnectionListener to the BaseGmsClient connection-callback interface, forwarding
 * onConnected with its Bundle and onConnectionSuspended with its cause code, unchanged, to the
 * wrapped delegate.
 */
package com.solrerio;

import android.os.Bundle;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class ConnectionCallbacksAdapter implements BaseGmsClient.BaseConnectionCallbacks {
    public final ConnectionListener delegate;

    public ConnectionCallbacksAdapter(ConnectionListener connectionListener) {
        this.delegate = connectionListener;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.delegate.onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        this.delegate.onConnectionSuspended(i);
    }
}
