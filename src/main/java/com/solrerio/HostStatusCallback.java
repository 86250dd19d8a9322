/*
 * Turns connection state changes into messages on the ServiceHost's handler.
 */
package com.solrerio;

public final class HostStatusCallback implements ConnectionListener.StatusListener {
    public final ServiceHost host;

    public HostStatusCallback(ServiceHost serviceHost) {
        this.host = serviceHost;
    }

    @Override // com.solrerio.ConnectionListener.StatusListener
    public final void onStateChanged(boolean state) {
        // obtainMessage(1, Boolean) targets the same handler, with what set to 1 and the state
        // boxed in obj. The change is therefore handled later, on that handler's thread, and not
        // inside this callback.
        ServiceHost.getHandler(this.host).sendMessage(ServiceHost.getHandler(this.host).obtainMessage(1, Boolean.valueOf(state)));
    }
}
