/*
 * When ready, posts a ReadyRunnable to the service host's handler, so the ready work runs on that
 * handler's thread.
 */
package com.solrerio;

public final class PostToHandlerCallback implements ServiceBinder.ReadyCallback {
    public final ServiceHost.Callbacks callback;

    public PostToHandlerCallback(ServiceHost.Callbacks callbacks) {
        this.callback = callbacks;
    }

    @Override // com.solrerio.ServiceBinder.ReadyCallback
    public final void onReady() {
        ServiceHost.getHandler(this.callback.serviceHost).post(new ReadyRunnable(this));
    }
}
