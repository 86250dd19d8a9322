/*
 * Adapts a ClientConnection to the StateSource interface. canRetry reports whether the connection
 * is active at the moment of the call, and getExtras always returns null, so callers must handle a
 * missing bundle.
 */
package com.solrerio;

import android.os.Bundle;

public final class ResultCallbackAdapter implements ConnectionEvents.StateSource {
    public final ClientConnection delegate;

    public ResultCallbackAdapter(ClientConnection clientConnection) {
        this.delegate = clientConnection;
    }

    @Override // com.solrerio.ConnectionEvents.StateSource
    public final boolean canRetry() {
        return this.delegate.isActive();
    }

    @Override // com.solrerio.ConnectionEvents.StateSource
    public final Bundle getExtras() {
        return null;
    }
}
