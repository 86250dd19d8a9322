/*
 * Holds its ClientConnection through a weak reference. On each sign-in response it sends a
 * ConnectionEventTask through that connection's dispatcher. If the connection has already been
 * garbage collected, the event is dropped.
 */
package com.solrerio;

import java.lang.ref.WeakReference;

public final class WeakEventListener extends SignInResultCallbacks {
    public final WeakReference<ClientConnection> connection;

    public WeakEventListener(ClientConnection clientConnection) {
        this.connection = new WeakReference<>(clientConnection);
    }

    @Override // com.solrerio.SignInResultCallbacks
    public final void onEvent(SignInResponse event) {
        ClientConnection clientConnection = this.connection.get();
        if (clientConnection != null) {
            ClientConnection.getDispatcher(clientConnection).dispatch(new ConnectionEventTask(this, clientConnection, clientConnection, event));
        }
    }
}
